/*
 * Coil image transformation that blurs a bitmap with RenderScript's intrinsic Gaussian blur at a
 * fixed radius. The constructor checks the radius and builds the cache key that Coil uses to tell
 * this transform's results apart. transform runs the blur on the bitmap it receives and returns
 * that same bitmap.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

import coil.size.Size;

import coil.transform.Transformation;

public final class BlurTransformation implements Transformation {
    public final Context context;
    public final float radius;
    public final String cacheKey;

    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;

        // Rejects radii outside 0 to 25 inclusive before any other work; for example, 30f throws
        // IllegalArgumentException.
        if (!(0.0d <= ((double) radius) && ((double) radius) <= 25.0d)) {
            throw new IllegalArgumentException("radius must be in [0, 25].".toString());
        }

        // For radius 10f the key is "app.blur.BlurTransformation-10.0-1.0"; the trailing 1.0 is a
        // constant, so only the radius tells keys apart.
        StringBuilder sb = new StringBuilder();
        sb.append(BlurTransformation.class.getName());
        sb.append("-");
        sb.append(radius);
        sb.append("-");
        sb.append(1.0f);
        this.cacheKey = sb.toString();
    }

    @Override
    public final Object transform(Bitmap bitmap, Size size, kotlin.coroutines.Continuation continuation) {
        RenderScript rs = null;
        Allocation inAllocation = null;
        Allocation outAllocation = null;
        ScriptIntrinsicBlur blurScript = null;

        try {
            rs = RenderScript.create(this.context);
            // Input allocation built from the bitmap's pixels, with no mipmaps, for script use
            // only.
            inAllocation = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Type type = inAllocation.getType();
            // The output has the same type as the input, so it has the same size and element.
            outAllocation = Allocation.createTyped(rs, type);
            // U8_4 means four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setRadius(this.radius);
            blurScript.setInput(inAllocation);
            blurScript.forEach(outAllocation);
            // Copies the blurred pixels back into the given bitmap, so the input is changed in
            // place and returned; the continuation is never used because nothing here suspends.
            outAllocation.copyTo(bitmap);

            return bitmap;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (inAllocation != null) {
                inAllocation.destroy();
            }
            if (outAllocation != null) {
                outAllocation.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
    }

    @Override
    public final String getCacheKey() {
        return this.cacheKey;
    }
}
