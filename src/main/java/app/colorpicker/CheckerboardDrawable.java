/*
 * Draws a two-colour checkerboard across its whole clip area. The constructor builds one 50-pixel
 * tile made of four 25-pixel squares and wraps it in a repeating BitmapShader on tilePaint. draw
 * does nothing more than fill the canvas with that paint, and alpha and colour filter changes go
 * to the same paint.
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckerboardDrawable extends Drawable {
    public final Paint tilePaint;

    public CheckerboardDrawable() {
        // Flag 1 turns on anti-aliasing.
        Paint paint = new Paint(1);
        int color1 = -1;
        int color2 = -3421237;
        int PATTERN_BITMAP_TILE_SIZE = 50;

        Bitmap equivalentRGBBitmap = Bitmap.createBitmap(
                PATTERN_BITMAP_TILE_SIZE,
                PATTERN_BITMAP_TILE_SIZE,
                Bitmap.Config.ARGB_8888
        );
        Intrinsics.checkNotNullExpressionValue(equivalentRGBBitmap, "createBitmap(...)");

        Canvas canvas = new Canvas(equivalentRGBBitmap);
        int halfSize = PATTERN_BITMAP_TILE_SIZE / 2;

        Rect rect = new Rect(0, 0, halfSize, halfSize);
        Paint rectPaint = new Paint(1);
        rectPaint.setStyle(Paint.Style.FILL);

        // For example, with 25-pixel halves the first colour fills (0,0)-(25,25) and then, after
        // the offset of (25,25), fills (25,25)-(50,50). The second colour fills (0,25)-(25,50) and
        // (25,0)-(50,25), so each colour forms a diagonal pair.
        rectPaint.setColor(color1);
        rect.offset(0, 0);
        canvas.drawRect(rect, rectPaint);
        rect.offset(halfSize, halfSize);
        canvas.drawRect(rect, rectPaint);

        rectPaint.setColor(color2);
        rect.offset(-halfSize, 0);
        canvas.drawRect(rect, rectPaint);
        rect.offset(halfSize, -halfSize);
        canvas.drawRect(rect, rectPaint);

        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        // REPEAT on both axes tiles the 50-pixel pattern outward from the canvas origin.
        paint.setShader(new BitmapShader(equivalentRGBBitmap, tileMode, tileMode));
        this.tilePaint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // drawPaint covers the whole clip and does not limit itself to getBounds.
        canvas.drawPaint(tilePaint);
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes the shared paint, so the new alpha applies to every later draw.
        tilePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        tilePaint.setColorFilter(filter);
    }
}
