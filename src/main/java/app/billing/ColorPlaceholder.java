package app.billing;

import android.graphics.drawable.ColorDrawable;

public final class ColorPlaceholder implements a8.j_2 {
   public static final ColorPlaceholder INSTANCE = new ColorPlaceholder();

   @Override
   public final Object a(hl.f_2 var1) {
      // A fresh drawable of the fixed color 0xFF000000 (opaque black) is built for each request.
      return new a8.h_2(new ColorDrawable(-16777216), false);
   }
}
