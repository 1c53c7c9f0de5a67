/*
 * Builds a composite image inside a coroutine and saves it as a JPEG, returning its file Uri or
 * null. The output size comes from the input image's bounds and the quality cap. The mask is
 * scaled to that size and cut down to where the images in imagePaths are opaque. The resized input
 * image is then drawn behind it, and an optional overlay goes on top. The context and the
 * BitmapSaver both come from deps.
 */
package app.billing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.io.File;
import java.util.List;

import app.remove.ui.ImageQuality;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import timber.log.Timber;

public final class ComposeMaskedImage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageProcessingDeps deps;
    public final List<String> imagePaths;
    public final Bitmap maskAlphaBitmap;
    public final Bitmap overlayBitmap;
    public final ImageQuality quality;

    public ComposeMaskedImage(ImageProcessingDeps imageProcessingDeps, Bitmap maskAlphaBitmap, List<String> imagePaths, ImageQuality imageQuality, Bitmap overlayBitmap, Continuation continuation) {
        super(2, continuation);
        this.deps = imageProcessingDeps;
        this.maskAlphaBitmap = maskAlphaBitmap;
        this.imagePaths = imagePaths;
        this.quality = imageQuality;
        this.overlayBitmap = overlayBitmap;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new ComposeMaskedImage(this.deps, this.maskAlphaBitmap, this.imagePaths, this.quality, this.overlayBitmap, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ComposeMaskedImage) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List<String> imagePaths = this.imagePaths;
        ImageProcessingDeps deps = this.deps;
        ImageQuality imageQuality = this.quality;
        int maxSize;
        // Only HIGH applies its own maxSize as a cap. Every other quality leaves the size
        // uncapped, so the target follows the source bounds.
        if (imageQuality == ImageQuality.HIGH) {
            maxSize = imageQuality.maxSize;
        } else {
            maxSize = Integer.MAX_VALUE;
        }
        BitmapSaver bitmapUtils = deps.processor;
        // Read only the bounds of the source image to work out the output size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(BitmapSaver.getInputImagePath(), options);
        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        float aspectRatio = (float) sourceWidth / sourceHeight;
        int targetWidth;
        int targetHeight;
        // The longer side is capped and the other side follows the ratio, truncated. For example,
        // with maxSize 2048, a 4000x2000 image gives 2048x1024 and a 2000x4000 image gives
        // 1024x2048. A square image takes the else branch and is capped by its height.
        if (aspectRatio > 1.0f) {
            targetWidth = Math.min(sourceWidth, maxSize);
            targetHeight = (int) (targetWidth / aspectRatio);
        } else {
            targetHeight = Math.min(sourceHeight, maxSize);
            targetWidth = (int) (targetHeight * aspectRatio);
        }
        // Every later layer except the overlay uses the target size computed above: the scaled
        // mask, the masked-area images and the result. The overlay is scaled to this loaded source
        // instead.
        Bitmap source = BitmapSaver.resizeToMax(BitmapSaver.loadBitmap(BitmapSaver.getInputImagePath()), maxSize);
        Bitmap bitmapResult;
        if (source != null) {
            Bitmap mask = this.maskAlphaBitmap;
            if (mask != null) {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // A mutable ARGB_8888 copy of the mask is scaled to the target size. A null
                // anywhere in this chain (no source, no mask, a failed copy or a failed scale)
                // leaves the result null, and the method returns null without saving.
                Bitmap bitmapMask = mask.copy(config, true);
                if (bitmapMask != null) {
                    Bitmap bmMask2 = Bitmap.createScaledBitmap(bitmapMask, targetWidth, targetHeight, true);
                    if (bmMask2 != null) {
                        bitmapResult = Bitmap.createBitmap(targetWidth, targetHeight, config);
                        Canvas canvas = new Canvas(bitmapResult);
                        Paint paint = new Paint();
                        // The scaled mask is drawn first as the destination. With DST_IN set next,
                        // a later draw keeps the mask's pixels only where the drawn layer is
                        // opaque, weighted by that layer's alpha.
                        canvas.drawBitmap(bmMask2, 0.0f, 0.0f, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        Bitmap bitmapMaskArea;
                        try {
                            bitmapMaskArea = Bitmap.createBitmap(targetWidth, targetHeight, config);
                            Canvas maskedAreaCanvas = new Canvas(bitmapMaskArea);
                            Paint maskedAreaPaint = new Paint(1);
                            // Each path is loaded, stretched to the target size and painted in
                            // list order onto one transparent layer, so later images cover earlier
                            // ones. An empty list leaves the layer fully transparent, and under
                            // DST_IN that clears the mask entirely.
                            for (String path : imagePaths) {
                                maskedAreaCanvas.drawBitmap(Bitmap.createScaledBitmap(extensions.BitmapExtensionsKt.loadBitmapFromPath(deps.context, path), targetWidth, targetHeight, true), 0.0f,
                                        0.0f, maskedAreaPaint);
                            }
                        } catch (Exception e) {
                            // A failure on any one image discards the whole layer, so the mask
                            // stays as drawn rather than being partly intersected.
                            Timber.e(e);
                            bitmapMaskArea = null;
                        }
                        if (bitmapMaskArea != null) {
                            canvas.drawBitmap(bitmapMaskArea, 0.0f, 0.0f, paint);
                        }
                        // DST_OVER draws the source behind what is already there, so the source
                        // shows through wherever the masked result is transparent or partly
                        // transparent.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                        Bitmap overlay = this.overlayBitmap;
                        if (overlay != null) {
                            Bitmap scaledOverlay;
                            try {
                                // The overlay is stretched to the source's size, not the target
                                // size, and drawn normally on top. If scaling fails, the error is
                                // logged and the overlay is skipped.
                                scaledOverlay = Bitmap.createScaledBitmap(overlay, source.getWidth(), source.getHeight(), true);
                            } catch (Exception e) {
                                Timber.e(e);
                                scaledOverlay = null;
                            }
                            if (scaledOverlay != null) {
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                                canvas.drawBitmap(scaledOverlay, 0.0f, 0.0f, paint);
                            }
                        }
                    } else {
                        bitmapResult = null;
                    }
                } else {
                    bitmapResult = null;
                }
            } else {
                bitmapResult = null;
            }
        } else {
            bitmapResult = null;
        }
        if (bitmapResult == null) {
            return null;
        }
        try {
            // JPEG keeps no alpha channel. A returned path becomes a file Uri, while a null path
            // or a thrown error gives null.
            String savedPath = BitmapSaver.saveBitmap(bitmapUtils, bitmapResult, null, Bitmap.CompressFormat.JPEG, 2);
            if (savedPath != null) {
                return Uri.fromFile(new File(savedPath));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }
}
