/*
 * Keeps the state of AbstractBackgroundGeneration.generateBackground across suspensions. label
 * marks the resume point, and result receives the value delivered on resumption. The remaining
 * int, object and AspectRatio fields carry the function's working values from one step to the
 * next. invokeSuspend records the resumed value and calls generateBackground again on the same use
 * case, with this object as its continuation.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

public final class GenerationDetailsContinuation extends ContinuationImpl {
    public AbstractBackgroundGeneration cachedUseCase;
    public Object input;
    public Object output;
    public int label;
    public int index;
    public int count;
    public int offset;
    public int total;
    public Object result;
    public int pageSize;
    public int pageIndex;
    public final AbstractBackgroundGeneration useCase;
    public AspectRatio aspectRatio;

    public GenerationDetailsContinuation(AbstractBackgroundGeneration abstractBackgroundGeneration, Continuation continuation2) {
        super(continuation2);
        this.useCase = abstractBackgroundGeneration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.generateBackground(null, null, null, 0, 0, null, this);
    }
}
