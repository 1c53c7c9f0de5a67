/*
 * Runs as a coroutine block that checks whether a bitmap has any pixel whose ARGB value is
 * nonzero. It turns the first such pixel opaque black in place and returns the bitmap scaled to
 * the target size. It returns null if every pixel is zero or if any step throws.
 */
package app.billing;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapTrimScaleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final int targetHeight;
    public final int targetWidth;

    public BitmapTrimScaleContinuation(Bitmap bitmap, int targetWidth, int targetHeight, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapTrimScaleContinuation(this.bitmap, this.targetWidth, this.targetHeight, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapTrimScaleContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Bitmap bitmap = this.bitmap;
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            // Used as a 0/1 flag that the scan found a pixel.
            int found = 0;
            // Paints the first non-transparent pixel (scanning column by column) black.
            loop0:
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // A pixel counts as found when its whole ARGB int is nonzero. A pixel with
                    // alpha 0 but color bits set also counts.
                    if (bitmap.getPixel(x, y) != 0) {
                        // -16777216 is 0xFF000000. setPixel needs a mutable bitmap, and on an
                        // immutable one it throws, so the catch returns null.
                        bitmap.setPixel(x, y, -16777216);
                        found = 1;
                        break loop0;
                    }
                }
            }
            // A fully transparent bitmap yields no result.
            if (found == 0) {
                return null;
            }
            // Scales the marked bitmap itself, with filtering, so the scaled copy includes the
            // black pixel.
            return Bitmap.createScaledBitmap(this.bitmap, this.targetWidth, this.targetHeight, true);
        } catch (Exception unused) {
            return null;
        }
    }
}
