package app.ads;

import hl.f_2;
import jl.c_2;

public final class AdLoadContinuation extends c_2 {
    public AdsManager owner;
    public Object result;
    public int state;
    public final AdsManager target;

    public AdLoadContinuation(AdsManager manager, f_2 continuation) {
        super(continuation);
        this.target = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state and leaves the other bits as they are. It then re-enters
        // initialize with null and this object.
        this.state |= Integer.MIN_VALUE;
        return this.target.initialize(null, this);
    }
}
