/*
 * Holds the API service and BitmapSaver for previews and reads image sizes from AppConfig once, at
 * construction. currentDimension starts equal to previewDimension and is the only dimension field
 * that can change afterwards.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

import api.integrity.ApiService;

public final class PreviewConfig {
   public Context context;
   public int currentDimension;
   public final ApiService settings;
   public final BitmapSaver imageStorage;
   public final int previewDimension;
   public final int sessionDimension;

   /** The image storage under the name the remove-object screen reads it by. */
   public BitmapSaver getBitmapSaver() {
      return imageStorage;
   }

   public PreviewConfig(Application var1, ApiService var2, BitmapSaver var3) {
      this.settings = var2;
      this.imageStorage = var3;
      AppConfig var6 = AppConfig.INSTANCE;
      sessionDimension = AppConfig.getSessionDimension();
      // preview dimension, else high dimension, else 1920
      Integer var4 = AppConfig.getImageConfig().getPreviewDimension();
      int var5;
      // For example, with no preview dimension and a high dimension of 2048, previewDimension
      // becomes 2048; with neither set, it is 1920.
      if (var4 != null) {
         var5 = var4.intValue();
      } else {
         var4 = AppConfig.getImageConfig().getHighDimension();
         if (var4 != null) {
            var5 = var4.intValue();
         } else {
            var5 = 1920;
         }
      }

      this.previewDimension = var5;
      this.currentDimension = this.previewDimension;
   }
}
