/*
 * Draws a hue wheel as a disc centred in its bounds. A sweep gradient through the colour stops is
 * painted first. A radial gradient from opaque white at the centre to transparent white at the rim
 * is painted over it. Both shaders are rebuilt on every draw from the current bounds, so the wheel
 * follows size changes.
 */
package app.colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class ColorWheelDrawable extends BitmapDrawable {
    public final Paint sweepPaint = new Paint(1);
    public final Paint glowPaint = new Paint(1);

    public ColorWheelDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        int width = getBounds().width();
        int height = getBounds().height();
        float cx = width * 0.5f;
        float cy = height * 0.5f;
        // The radius is half the shorter side so the disc fits inside the bounds; for example,
        // bounds of 300 by 200 give centre (150,100) and radius 100.
        float radius = (width > height ? height : width) * 0.5f;

        // The first and last stops are the same colour, so the sweep closes without a seam where
        // it starts.
        int[] colors = {
                -65536, -65281, -16776961, -16711681, -16711936, -256, -65536
        };
        // Stops about one sixth apart spread the seven colours evenly around the circle.
        float[] positions = {
                0.0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f
        };

        // Create sweep gradient
        SweepGradient sweepGradient = new SweepGradient(cx, cy, colors, positions);
        sweepPaint.setShader(sweepGradient);

        // Create radial glow gradient
        RadialGradient radialGradient = new RadialGradient(
                cx,
                cy,
                radius,
                0xFFFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        // With the glow on top, colours are washed toward white at the centre and show fully at
        // the rim; CLAMP keeps the outer transparent value beyond the radius.
        glowPaint.setShader(radialGradient);

        // Draw color wheel
        canvas.drawCircle(cx, cy, radius, sweepPaint);

        // Apply glow overlay
        canvas.drawCircle(cx, cy, radius, glowPaint);
    }
}
