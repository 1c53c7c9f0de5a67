/*
 * Continuation for BackgroundBitmapProcessor.processBitmap: on resume it saves the result, sets
 * the top bit of stateBits and calls processBitmap again with itself.
 */
package app.remove.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final BackgroundBitmapProcessor owner;

    public SuspendCallContinuation(BackgroundBitmapProcessor backgroundBitmapProcessor, Continuation continuation) {
        super(continuation);
        this.owner = backgroundBitmapProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Passes null and 0 for the bitmap call's arguments and this object as its continuation.
        return this.owner.processBitmap(null, 0, this);
    }
}
