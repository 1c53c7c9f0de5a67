/*
 * Continuation frame for BackgroundGenerator.generateFromBitmap. On resumption it stores the
 * result, marks itself as resumed and calls generateFromBitmap again with itself, so that call
 * continues from its saved state.
 */
package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MethodContinuation extends ContinuationImpl {
    public BackgroundGenerator owner;
    public Object result;
    public int state;
    public final BackgroundGenerator owner2;

    public MethodContinuation(BackgroundGenerator backgroundGenerationUploader, Continuation continuation2) {
        super(continuation2);
        this.owner2 = backgroundGenerationUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags a resumption rather than a new call.
        this.state |= Integer.MIN_VALUE;
        return this.owner2.generateFromBitmap(null, null, null, this);
    }
}
