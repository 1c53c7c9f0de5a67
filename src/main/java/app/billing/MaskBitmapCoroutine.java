/*
 * Cuts a source bitmap by a mask on a new ARGB_8888 bitmap of the same size: the source is drawn
 * first, then the mask with DST_IN, and both inputs stay unchanged. create copies the two captured
 * bitmaps into a fresh instance, and invoke runs that instance at once.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MaskBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $source;
    public final Bitmap $mask;

    public MaskBitmapCoroutine(Bitmap bitmap, Bitmap bitmap2, Continuation continuation) {
        super(2, continuation);
        this.$source = bitmap;
        this.$mask = bitmap2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MaskBitmapCoroutine($source, $mask, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MaskBitmapCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap source = this.$source;
        // Rethrows if the coroutine was resumed with a failure, before any drawing.
        ResultKt.throwOnFailure(obj);
        Bitmap result;
        try {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap mask = this.$mask;
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(source, 0.0F, 0.0F, paint);
            // DST_IN keeps the source pixels only where the mask is opaque
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The mask is drawn unscaled at the origin, so its pixels line up with the source only
            // when both bitmaps have the same size.
            canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
}
