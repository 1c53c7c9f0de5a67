/*
 * Draws a mask bitmap over a copy of a source bitmap inside a coroutine. It returns a new
 * ARGB_8888 bitmap the size of the source, or null if any step throws. The source is painted first
 * at the origin. The whole mask is then scaled into cropRect with SRC mode, so inside that
 * rectangle the mask's pixels, alpha included, replace the source's pixels instead of blending
 * with them.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class BitmapMaskComposer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Rect cropRect;
    public final Bitmap mask;
    public final Bitmap source;

    public BitmapMaskComposer(Bitmap source, Bitmap mask, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.mask = mask;
        this.cropRect = rect;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapMaskComposer(this.source, this.mask, this.cropRect, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BitmapMaskComposer) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bitmap bitmapResult = null;
        try {
            Bitmap bitmapResult2 = Bitmap.createBitmap(this.source.getWidth(), this.source.getHeight(), Bitmap.Config.ARGB_8888);

            Bitmap maskBitmap = this.mask;
            Rect rect = this.cropRect;
            Canvas canvas = new Canvas(bitmapResult2);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            canvas.drawBitmap(this.source, 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // A null source rect means the whole mask is used. For example, a 50x50 mask drawn
            // into Rect(10, 10, 110, 110) is stretched to 100x100.
            canvas.drawBitmap(maskBitmap, (Rect) null, rect, paint);
            bitmapResult = bitmapResult2;
        } catch (Exception ignored) {
        }
        return bitmapResult;
    }
}
