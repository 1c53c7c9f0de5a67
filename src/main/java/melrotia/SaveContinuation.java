/*
 * Resumption frame for MelroTiaClearTask.applyTrimmedVideo. When resumed, it stores the result and
 * calls that method again on owner with a null uri and itself; on re-entry, the stored label and
 * result decide where it continues.
 */
package melrotia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public MelroTiaClearTask delegate;
    public int label;
    public Object result;
    public final MelroTiaClearTask owner;

    public SaveContinuation(MelroTiaClearTask enhanceVideoViewModel2, Continuation continuation) {
        super(continuation);
        this.owner = enhanceVideoViewModel2;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return MelroTiaClearTask.applyTrimmedVideo(this.owner, null, this);
    }
}
