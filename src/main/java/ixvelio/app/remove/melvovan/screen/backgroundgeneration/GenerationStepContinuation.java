/*
 * Carries the suspension state of AbstractBackgroundGeneration.enhanceImage. label marks where the
 * function paused, and result holds the value it is resumed with. invokeSuspend stores that value
 * and re-enters enhanceImage on the same use case, with this object as the continuation.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerationStepContinuation extends ContinuationImpl {
    public AbstractBackgroundGeneration cachedUseCase;
    public int label;
    public Object result;
    public final AbstractBackgroundGeneration useCase;

    public GenerationStepContinuation(AbstractBackgroundGeneration abstractBackgroundGeneration, Continuation continuation2) {
        super(continuation2);
        this.useCase = abstractBackgroundGeneration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.enhanceImage(null, this);
    }
}
