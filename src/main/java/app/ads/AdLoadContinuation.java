/*
 * Holds the resume state for a suspending AdsManager.initialize call: invokeSuspend stores the
 * resumed result, sets the top bit of state, and re-enters initialize with this object.
 */
package app.ads;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class AdLoadContinuation extends ContinuationImpl {
    public AdsManager owner;
    public Object result;
    public int state;
    public final AdsManager target;

    public AdLoadContinuation(AdsManager manager, Continuation continuation) {
        super(continuation);
        this.target = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.target.initialize(null, this);
    }
}
