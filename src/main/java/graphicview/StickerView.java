/*
 * Sticker overlay that inflates snap_graphic_sticker and checks that each required child exists,
 * one at a time. The children are bundled into a binding before gestures are wired. getObjectView
 * returns the image child, and getBitmap returns the bitmap field, which stays null until
 * assigned. The first missing child aborts construction with a NullPointerException naming that
 * resource.
 */
package graphicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.ColorPickerDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapBoundaryView;

import androidx.viewbinding.ViewBindings;

public final class StickerView extends BaseGraphicView {

    /**
     * Set from outside; getBitmap returns it as is, including null.
     */
    public Bitmap bitmap;
    /**
     * Assigned only on the path where every child was found, so a constructed instance always has
     * it.
     */
    public final ColorPickerDialogBinding bindings;

    public StickerView(Context context) {
        super(context, null, DEFAULT_FLAGS);
        // Scale starts at 1F before anything is inflated.
        this.setInitialBitmapScale(1F);
        LayoutInflater.from(context).inflate(R.layout.snap_graphic_sticker, this);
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
                        // The image id comes from another package's R class; the same constant is
                        // used for both the lookup and the error name.
                        i = com.karumi.dexter.R.id.image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(this, com.karumi.dexter.R.id.image);
                        if (image != null) {
                            i = R.id.imageContainer;
                            FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(this, R.id.imageContainer);
                            if (imageContainer != null) {
                                i = R.id.view_bounding;
                                SnapBoundaryView viewBounding = (SnapBoundaryView) ViewBindings.findChildViewById(this, R.id.view_bounding);
                                if (viewBounding != null) {
                                    this.bindings = new ColorPickerDialogBinding(
                                            this,
                                            boundaryContainer,
                                            icClose,
                                            icResize,
                                            icRotate,
                                            image,
                                            imageContainer,
                                            viewBounding,
                                            3
                                    );
                                    // Runs after the binding is built, so the gesture setup finds
                                    // every child it looks up.
                                    this.setUpGestureListeners();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // If ic_resize were missing, i would hold R.id.ic_resize and the message would end with
        // the full resource name "package:id/ic_resize".
        String msg = "Missing required view with ID: ".concat(getResources().getResourceName(i));
        throw new NullPointerException(msg);
    }

    @Override
    public ImageView getObjectView() {
        // Reads the image child stored in the binding; the check throws if it is null.
        ImageView image = (ImageView) bindings.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        return image;
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
