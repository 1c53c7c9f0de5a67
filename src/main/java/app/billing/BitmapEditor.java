/*
 * Blurs bitmaps in place with RenderScript, and hands saving and file loading to coroutine lambdas
 * run on Dispatchers.IO, whose results come back through the caller's continuation. The stored
 * context creates each RenderScript instance. The static methods take the editor as their first
 * argument.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class BitmapEditor {
   public final Context context;
   public final BitmapSaver imageStorage;

   public BitmapEditor(Application var1, BitmapSaver var2) {
      this.context = var1;
      this.imageStorage = var2;
   }

   /**
    * The blurred result is written back into the given bitmap. Strength must be above 0 and at
    * most 100, because setRadius accepts only radii in (0, 25]; for example, 40 gives 40 / 100 *
    * 25 = 10.
    */
   public static final void blurBitmap(BitmapEditor var0, Bitmap var1, float var2) {
      // maps a 0..100 strength onto the 0..25 blur radius range
      float var3 = var2 / 100 * 25;
      RenderScript var4 = null;
      Allocation var6 = null;
      Allocation var7 = null;
      ScriptIntrinsicBlur var5 = null;

      try {
         var4 = RenderScript.create(var0.context);
         var6 = Allocation.createFromBitmap(var4, var1, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
         var7 = Allocation.createTyped(var4, var6.getType());
         var5 = ScriptIntrinsicBlur.create(var4, Element.U8_4(var4));
         var5.setRadius(var3);
         var5.setInput(var6);
         var5.forEach(var7);
         var7.copyTo(var1);
      } finally {
         if (var4 != null) {
            var4.destroy();
         }

         if (var6 != null) {
            var6.destroy();
         }

         if (var7 != null) {
            var7.destroy();
         }

         if (var5 != null) {
            var5.destroy();
         }
      }
   }

   public static Object saveBitmap(BitmapEditor var0, Bitmap var1, Continuation var2) {
      // Always saves as PNG, on the Dispatchers.IO dispatcher.
      return BuildersKt.withContext(Dispatchers.getIO(), new SaveAsPngCoroutine(var0, var1, "", null), var2);
   }

   public final Object processFile(String fileId, Continuation continuation) {
      return BuildersKt.withContext(Dispatchers.getIO(), new BitmapFileLoader(this, fileId, null), continuation);
   }
}
