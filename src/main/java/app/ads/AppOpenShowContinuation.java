package app.ads;

import android.app.Activity;

import hl.f_2;
import jl.c_2;

public final class AppOpenShowContinuation extends c_2 {
    public AdManager manager;
    public Activity activity;
    public Object result;
    public int state;
    public final AdManager target;
    public AppOpenShowContinuation(AdManager adManager, f_2 continuation) {
        super(continuation);
        this.target = adManager;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state and keeps the rest. It then re-enters showAd with a null
        // activity and this object.
        this.state |= Integer.MIN_VALUE;
        return this.target.showAd(null, this);
    }
}
