/*
 * Base class for movable overlay views in a ConstraintLayout. Subclasses inflate a layout that
 * contains boundaryContainer, ic_close, ic_rotate and ic_resize, and they supply the object view
 * and bitmap. setUpGestureListeners must run after that inflation, because it looks those children
 * up by id. The listener and the initial bitmap scale are plain stored properties.
 */
package graphicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import gesture.GestureCallback;
import gesture.GestureTouchListener;
import kotlin.jvm.internal.Intrinsics;
import listener.CloseClickListener;

import ixvelio.app.remove.R;

public abstract class BaseGraphicView extends ConstraintLayout {

    /**
     * Passed by subclasses as defStyleAttr; 0 means no default style attribute is applied.
     */
    public static final int DEFAULT_FLAGS;
    public GraphicViewListener listener;
    public float initialBitmapScale;

    static {
        DEFAULT_FLAGS = 0;
    }

    public BaseGraphicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getBoundaryContainer() {
        // findViewById gives null when the layout lacks the id, and the check then throws
        // NullPointerException, so call this only after inflation.
        View findViewById = this.findViewById(R.id.boundaryContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        return findViewById;
    }

    public View getCloseIconView() {
        View findViewById = this.findViewById(R.id.ic_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        return findViewById;
    }

    public abstract Bitmap getBitmap();

    public final float getInitialBitmapScale() {
        return this.initialBitmapScale;
    }

    public abstract View getObjectView();

    public final GraphicViewListener getListener() {
        return this.listener;
    }

    /**
     * Installs the touch handling for the whole view and the close button's click handling, so
     * callers wire gestures only after their layout is inflated.
     */
    public final void setUpGestureListeners() {
        Context context = this.getContext();
        View viewById = this.findViewById(R.id.ic_rotate);
        View viewById2 = this.findViewById(R.id.ic_resize);
        GestureCallback gestureCallback = new GestureCallback(this, 1);
        // Throws if the view has no context, before the touch listener is built with it.
        Intrinsics.checkNotNull(context);
        // The rotate and resize handles are handed to the touch listener, which receives the
        // callback bound to this view.
        GestureTouchListener gestureTouchListener = new GestureTouchListener(context, gestureCallback, viewById, viewById2, null, null, 4080);
        this.setOnTouchListener(gestureTouchListener);
        // The close icon gets a click listener bound to this view.
        this.getCloseIconView().setOnClickListener(new CloseClickListener(this, 16));
    }

    public final void setInitialBitmapScale(float value) {
        this.initialBitmapScale = value;
    }

    public final void setListener(GraphicViewListener value) {
        this.listener = value;
    }

}
