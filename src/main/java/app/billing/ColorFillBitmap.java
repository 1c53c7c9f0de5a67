/*
 * Places a bitmap over a solid background color inside a coroutine and returns a new ARGB_8888
 * bitmap of the same size. It first fills the whole canvas with the color at the requested
 * opacity, then draws the bitmap on top at full alpha. Any exception, such as a color string
 * Color.parseColor cannot read, is logged and null is returned.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import timber.log.Timber;

public final class ColorFillBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    /**
     * Color string in a form Color.parseColor accepts, such as "#RRGGBB".
     */
    public final String color;
    /**
     * Fill opacity as a percentage, where 100 means fully opaque.
     */
    public final float opacity;

    public ColorFillBitmap(Bitmap bitmap, String color, float opacity, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.color = color;
        this.opacity = opacity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new ColorFillBitmap(this.bitmap, this.color, this.opacity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ColorFillBitmap) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bitmap bitmapResult = null;
        try {
            Bitmap bitmapResult2 = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            String colorString = this.color;
            float opacityPercent = this.opacity;
            Canvas canvas = new Canvas(bitmapResult2);
            Paint paint = new Paint(1);
            paint.setColor(Color.parseColor(colorString));
            // A color whose packed value is 0 keeps its alpha unchanged. Otherwise, for example,
            // opacity 50 gives 0.5 * 255 = 127.5, which is truncated to an alpha of 127.
            if (paint.getColor() != 0) {
                paint.setAlpha((int) ((opacityPercent / 100.0f) * 255));
            }
            canvas.drawRect(0.0f, 0.0f, bitmapResult2.getWidth(), bitmapResult2.getHeight(), paint);
            // Alpha goes back to full so the bitmap drawn next is not faded by the fill's opacity.
            paint.setAlpha(255);

            canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, paint);
            bitmapResult = bitmapResult2;
        } catch (Exception e) {
            Timber.e(e);
        }
        return bitmapResult;
    }
}
