/*
 * Text overlay that inflates snap_graphic_text, checks each required child in turn, and bundles
 * them into a binding. It then wires gestures and turns on the drawing cache of its text view.
 * getBitmap returns that cache, so the bitmap reflects the text as last drawn. The first missing
 * child aborts construction with a NullPointerException naming that resource. The style builder is
 * only stored and returned.
 */
package graphicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ColorPickerDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapBoundaryView;
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import androidx.viewbinding.ViewBindings;

public final class TextGraphicView extends BaseGraphicView {

    /**
     * Stays null until set; the view itself never reads it.
     */
    public TextStyleBuilder styleBuilder;
    /**
     * Assigned only after every lookup succeeds, so later getters can rely on it.
     */
    public final ColorPickerDialogBinding bindings;

    public TextGraphicView(Context context) {
        super(context, null, DEFAULT_FLAGS);
        // Scale starts at 1F before inflation.
        this.setInitialBitmapScale(1F);
        LayoutInflater.from(context).inflate(R.layout.snap_graphic_text, this);
        // Remembers the id being looked up so a missing view can be reported by name
        int i = R.id.boundaryContainer;
        FrameLayout boundaryContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.boundaryContainer);
        if (boundaryContainer != null) {
            i = R.id.ic_close;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_close);
            if (icClose != null) {
                i = R.id.ic_resize;
                ImageView icResize = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_resize);
                if (icResize != null) {
                    i = R.id.ic_rotate;
                    ImageView icRotate = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_rotate);
                    if (icRotate != null) {
                        i = R.id.imageContainer;
                        FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.imageContainer);
                        if (imageContainer != null) {
                            // The text id comes from another package's R class; the same constant
                            // is used for the lookup and in the error message.
                            i = com.inmobi.ads.R.id.text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(this, com.inmobi.ads.R.id.text);
                            if (textView != null) {
                                i = R.id.view_bounding;
                                SnapBoundaryView viewBounding = (SnapBoundaryView) ViewBindings.findChildViewById(this, R.id.view_bounding);
                                if (viewBounding != null) {
                                    this.bindings =
                                    new ColorPickerDialogBinding((View) this,
                                            (View) boundaryContainer,
                                            (View) icClose,
                                            (View) icResize,
                                            (View) icRotate,
                                            (ViewGroup) imageContainer,
                                            textView,
                                            (View) viewBounding,
                                            4
                                    );
                                    // Gesture wiring needs the inflated children, so it comes
                                    // after the binding.
                                    this.setUpGestureListeners();
                                    // getBitmap depends on this; without the drawing cache it
                                    // would not return a rendered image of the text.
                                    this.getObjectView().setDrawingCacheEnabled(true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // With the text child missing, i holds that text id and getResourceName puts its full
        // "package:id/name" form in the message.
        String msg = "Missing required view with ID: ".concat(getResources().getResourceName(i));
        throw new NullPointerException(msg);
    }

    @Override
    public TextView getObjectView() {
        // Reads the text child from the binding; the check throws if it is null.
        TextView text = (TextView) bindings.text;
        Intrinsics.checkNotNullExpressionValue(text, "text");
        return text;
    }

    @Override
    public Bitmap getBitmap() {
        // Returns the cached rendering of the text view, which can be null when the view has no
        // size yet.
        return this.getObjectView().getDrawingCache();
    }

    public final TextStyleBuilder getStyleBuilder() {
        return this.styleBuilder;
    }

    public final void setStyleBuilder(TextStyleBuilder styleBuilder) {
        this.styleBuilder = styleBuilder;
    }
}
