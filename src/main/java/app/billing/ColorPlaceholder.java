/*
 * Coil decoder singleton that ignores the source and returns a fixed-color ColorDrawable; the
 * false flag marks the result as not sampled.
 */
package app.billing;

import android.graphics.drawable.ColorDrawable;
import coil.decode.DecodeResult;
import coil.decode.Decoder;
import kotlin.coroutines.Continuation;

public final class ColorPlaceholder implements Decoder {
   public static final ColorPlaceholder INSTANCE = new ColorPlaceholder();

   @Override
   public final Object decode(Continuation var1) {
      return new DecodeResult(new ColorDrawable(-16777216), false);
   }
}
