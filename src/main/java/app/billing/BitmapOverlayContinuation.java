/*
 * Runs as a two-argument coroutine block that merges two bitmaps into a new bitmap the size of the
 * one from BitmapSaver.getBitmap(), and returns it. It returns null if any step throws. create
 * copies the captured owner, source and overlay into a fresh instance bound to the given
 * continuation, and invoke builds that instance and runs it at once.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

/**
 * Composes the overlay and source onto a new ARGB_8888 canvas sized to BitmapSaver.getBitmap().
 * Neither input is drawn on directly.
 */
public final class BitmapOverlayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap overlay;
    public final ImageProcessingDeps owner;
    public final Bitmap source;

    public BitmapOverlayContinuation(ImageProcessingDeps imageProcessingDeps, Bitmap source, Bitmap overlay, Continuation continuation) {
        super(2, continuation);
        this.owner = imageProcessingDeps;
        this.source = source;
        this.overlay = overlay;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapOverlayContinuation(this.owner, this.source, this.overlay, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapOverlayContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap output;
        // Rethrows if the coroutine was resumed with a failure, so a failed resume never reaches
        // the drawing code.
        ResultKt.throwOnFailure(result);
        try {
            // Null check on the processor; a missing one ends in the catch below.
            this.owner.processor.getClass();
            Bitmap base = BitmapSaver.getBitmap();
            Bitmap scaledSource = this.source;
            try {
                // Scales with filtering to exactly the base size, so the aspect ratio is not kept.
                // For example, a 500x500 source on a 1000x750 base becomes 1000x750.
                scaledSource = Bitmap.createScaledBitmap(scaledSource, base.getWidth(), base.getHeight(), true);
            } catch (Exception e) {
                Logger.INSTANCE.error(e);
                // A scaling failure is logged, and the merge goes on with only the overlay drawn.
                scaledSource = null;
            }
            Bitmap merged = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap overlayBitmap = this.overlay;
            Canvas canvas = new Canvas(merged);
            Paint paint = new Paint();
            // The overlay is drawn at the origin without scaling. A larger overlay is cropped at
            // the edges, and a smaller one leaves the rest transparent.
            canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, paint);
            if (scaledSource != null) {
                // The source is drawn last, so its opaque pixels cover the overlay.
                canvas.drawBitmap(scaledSource, 0.0f, 0.0f, paint);
            }
            output = merged;
        } catch (Exception unused) {
            // Any other failure, such as a null base bitmap, gives null and is not logged.
            output = null;
        }
        return output;
    }
}
