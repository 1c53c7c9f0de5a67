/*
 * Pairs a holder's handler with one posted task, so disposing the handle removes that task's
 * pending callbacks from the handler.
 */
package app.compat;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerHolder handler;
    public final Runnable task;

    public HandlerDisposable(HandlerHolder handlerContext, Runnable runnable) {
        this.handler = handlerContext;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.task);
    }
}
