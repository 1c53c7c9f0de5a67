/*
 * Base class for a color slider linked to a ColorPickerView. It fills its area with a paint whose
 * shader a subclass sets in applyShader, draws an outline over it, and places a 16dp selector
 * image. After every global layout it takes the picker's selected pure colour and rebuilds the
 * shader. Touches move the selector along x, store a 0-to-1 position, and send the subclass's
 * getSliderColor to the picker through applySliderColor. colorPickerView must be set before the
 * first layout pass, because updateColor requires it.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.colorpicker.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorSliderView extends FrameLayout {

    /**
     * Starts at -1 and is replaced from the picker on each updateColor.
     */
    public int color = -1;
    public ColorPickerView colorPickerView;
    public final Paint fillPaint = new Paint(1);
    public final Paint strokePaint;
    public final ImageView selector;
    public float selectorPosition;
    public final int strokeColor = -16777216;
    public final int strokeWidth = 2;

    public ColorSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        this.strokePaint = strokePaint;
        // The position starts at 1.0, the far end of the track.
        this.selectorPosition = 1.0f;

        setBackgroundColor(-1);

        this.selector = new ImageView(context);
        setSelectorDrawable(ContextCompat.getDrawable(context, R.drawable.palette_selector_view));
        // Fires after every layout pass of the tree, not only the first, so the shader is rebuilt
        // after size changes too.
        ViewTreeObserver.OnGlobalLayoutListener l = () -> updateColor();
        getViewTreeObserver().addOnGlobalLayoutListener(l);
    }

    private void setSelectorDrawable(Drawable drawable) {
        ImageView imageView = selector;
        // Removing first lets the drawable be replaced without adding the same ImageView twice.
        removeView(imageView);
        imageView.setImageDrawable(drawable);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Converts 16dp to pixels with rounding; for example, a density of 2.0 gives 32.
        int width = Math.round(16 * context.getResources().getDisplayMetrics().density);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int height = Math.round(16 * context2.getResources().getDisplayMetrics().density);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // 16 is Gravity.CENTER_VERTICAL, so the selector is centred vertically and starts at the
        // left edge.
        params.gravity = 16;
        addView(imageView, params);
    }

    public abstract int getSliderColor();

    public final void updateColor() {
        ColorPickerView colorPickerView = this.colorPickerView;
        // Throws if no picker has been attached yet.
        Intrinsics.checkNotNull(colorPickerView);
        this.color = colorPickerView.getSelectedPureColor();
        applyShader(fillPaint);
        invalidate();
    }

    public abstract void onSelectionChanged();

    public abstract void applyShader(Paint paint);

    public final int getColor() {
        return this.color;
    }

    public final void setColor(int i) {
        this.color = i;
    }

    public final ColorPickerView getColorPickerView() {
        return this.colorPickerView;
    }

    public final void setColorPickerView(ColorPickerView colorPickerView) {
        this.colorPickerView = colorPickerView;
    }

    public final ImageView getSelector() {
        return this.selector;
    }

    public final float getSelectorPosition() {
        return this.selectorPosition;
    }

    public final int getSelectorSize() {
        // Uses the measured width, so this is 0 before the first measure pass.
        return this.selector.getMeasuredWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float measuredWidth = getMeasuredWidth();
        float measuredHeight = getMeasuredHeight();
        // The fill is drawn first and the 2-pixel stroke after it, so the border sits on top of
        // the fill.
        canvas.drawRect(0.0f, 0.0f, measuredWidth, measuredHeight, fillPaint);
        canvas.drawRect(0.0f, 0.0f, measuredWidth, measuredHeight, strokePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int actionMasked = event.getActionMasked();

        View selector = this.selector;
        boolean handled = true;

        // 0, 1 and 2 are down, up and move; the selector looks pressed during down and move and is
        // released on up.
        if (actionMasked == 0 || actionMasked == 1 || actionMasked == 2) {
            selector.setPressed(actionMasked != 1);
            if (this.colorPickerView != null) {
                int size = getSelectorSize();
                // The clamp range keeps one selector width free at each end of the track.
                float minX = size;
                float maxX = getMeasuredWidth() - size;

                float touchX = event.getX();
                if (touchX < minX) touchX = minX;
                else if (touchX > maxX) touchX = maxX;

                // For example, with width 200 and selector 20 the range is 20 to 180: x 110
                // becomes 90 over a span of 160, giving position 0.5625, and x 5 clamps to 20,
                // giving 0.
                touchX -= minX;
                float newPos = touchX / (maxX - minX);
                selectorPosition = newPos > 1.0f ? 1.0f : newPos;

                Point pt = new Point((int) event.getX(), (int) event.getY());
                int mappedX = pt.x;

                // The selector's left edge is the touch x minus one selector width, floored at 0
                // and capped at width minus selector; with the numbers above, x 110 places it at
                // 90, x 10 at 0 and x 195 at 180.
                float boundedX = mappedX < getMeasuredWidth() - getSelectorSize() ?
                        (mappedX > getSelectorSize() ? mappedX - getSelectorSize() : 0) :
                        (getMeasuredWidth() - getSelectorSize());

                int indicatorPos = (int) boundedX;
                ColorPickerView colorPickerView = this.colorPickerView;
                if (colorPickerView != null) {
                    // Called after selectorPosition has been updated, so a subclass that reads it
                    // inside getSliderColor sees the new value.
                    colorPickerView.applySliderColor(getSliderColor());
                }

                float limit = getMeasuredWidth() - getSelectorSize();
                if (indicatorPos >= limit) indicatorPos = (int)limit;
                else if (indicatorPos <= 0) indicatorPos = 0;

                selector.setX(indicatorPos);
            }
        } else {
            // Other actions, such as cancel, are not consumed and only clear the pressed look.
            handled = false;
            selector.setPressed(false);
        }

        return handled;
    }
}
