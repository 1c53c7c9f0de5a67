/*
 * Computes the mean RGB color of a bitmap inside a coroutine and returns it as a boxed int packed
 * by Color.rgb. It copies the bitmap to ARGB_8888 and reads all pixels into one row-major array.
 * It then sums the red, green and blue channels of every step-th entry, recycles the copy and
 * divides each sum by the number of samples. Alpha is read but dropped, so the result is always
 * opaque.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AverageColorCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    /**
     * Stride through the flat pixel array. Rows sit end to end there, so the sampled pixels follow
     * the stride across row boundaries rather than forming a grid.
     */
    public final int step;

    public AverageColorCalculator(Bitmap bitmap, int step, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.step = step;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new AverageColorCalculator(this.bitmap, this.step, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AverageColorCalculator) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The averaging runs on an ARGB_8888 copy so getPixels yields packed colors in one known
        // format, and the recycle below frees only the copy, never the caller's bitmap.
        Bitmap copy = this.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        int height = copy.getHeight();
        int width = copy.getWidth();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0;
        int sampleCount = 0;
        long green = 0;
        long blue = 0;
        // Sample every step-th pixel
        for (int index = 0; index < pixelCount; index += this.step) {
            // Example: with 10 pixels and step 4, indices 0, 4 and 8 are read, so sampleCount ends
            // at 3 and each channel average is its sum divided by 3.
            int pixel = pixels[index];
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
            sampleCount++;
        }
        copy.recycle();
        // An empty bitmap leaves sampleCount at 0. The sums are longs, so they hold any int
        // number of full-intensity samples.
        return new Integer(Color.rgb((int) (red / sampleCount), (int) (green / sampleCount), (int) (blue / sampleCount)));
    }
}
