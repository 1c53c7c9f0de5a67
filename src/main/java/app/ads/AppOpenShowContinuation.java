/*
 * Holds the resume state for a suspending AdManager call: invokeSuspend stores the resumed result,
 * sets the top bit of state and re-enters AdManager.showInterstitialAd with this object; manager
 * and activity are not set here.
 */
package app.ads;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class AppOpenShowContinuation extends ContinuationImpl {
    public AdManager manager;
    public Activity activity;
    public Object result;
    public int state;
    public final AdManager target;
    public AppOpenShowContinuation(AdManager adManager, Continuation continuation) {
        super(continuation);
        this.target = adManager;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.target.showInterstitialAd(null, this);
    }
}
