package app.editor3;

import androidx.lifecycle.q_2;
import com.mbridge.msdk.video.dynview.endcard.expose.strings.LQiiTPDrbQuB;

public final class StartedStateCollector extends jl.i_2 implements ql.n_2 {

    public int label;

    public final BaseToolActivity activity;

    public StartedStateCollector(BaseToolActivity baseToolActivity, hl.f_2 continuation) {
        super(2, continuation);
        this.activity = baseToolActivity;
    }

    public final hl.f_2 create(Object value, hl.f_2 continuation) {
        return new StartedStateCollector(activity, continuation);
    }

    public final Object invoke(Object value, Object continuation) {
        return ((StartedStateCollector) create((ho.e0_2) value, (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    /**
     * Two-state resume logic. Label 0 is the first run and label 1 is the resume after suspension;
     * any other label throws.
     */
    public final Object invokeSuspend(Object $result) {
        Object result = il.a_2.COROUTINE_SUSPENDED;
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(LQiiTPDrbQuB.pGgygxhQJUPPr);
            }
            sh.m_2.v0($result);
        } else {
            sh.m_2.v0($result);
            q_2 lifecycleState = q_2.STARTED;
            StartLoadingCollector loadingCollector = new StartLoadingCollector(activity, null);
            // Set before the call, so a resumed invocation takes the label 1 branch and does not
            // start loading a second time.
            label = 1;
            // Passes the activity, the STARTED state and a StartLoadingCollector to h_2.M. If that
            // returns COROUTINE_SUSPENDED, the marker is returned as is.
            if (com.facebook.appevents.h_2.M(activity, lifecycleState, loadingCollector, this) == result) {
                return result;
            }
        }
        return dl.a0_2.a;
    }
}
