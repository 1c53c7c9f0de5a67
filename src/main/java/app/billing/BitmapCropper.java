/*
 * Crops a bitmap to a rectangle inside a coroutine. It returns the new bitmap, or null when
 * Bitmap.createBitmap throws for a region it rejects.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class BitmapCropper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Rect cropRect;
    public final Bitmap source;

    public BitmapCropper(Bitmap source, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.cropRect = rect;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapCropper(this.source, this.cropRect, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BitmapCropper) create(value, (Continuation) completion)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bitmap croppedBitmap = null;
        try {
            // The rectangle's left and top give the offset and its width and height the size. For
            // example, a 100x100 source with Rect(50, 50, 150, 150) asks for 100x100 pixels
            // starting at (50, 50). That runs past the source, so createBitmap throws and null is
            // returned.
            croppedBitmap = Bitmap.createBitmap(this.source, this.cropRect.left, this.cropRect.top,
                    this.cropRect.width(),
                    this.cropRect.height());
        } catch (Exception ignored) {
        }
        return croppedBitmap;
    }
}
