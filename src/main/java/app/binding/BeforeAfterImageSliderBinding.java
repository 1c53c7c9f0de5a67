/*
 * Binds the before/after slider's child views after its layout has been merged into the slider's
 * own ConstraintLayout. Its one entry point, bind, finds seven children by id one after another
 * and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first id it could not find. The binding keeps root as given and
 * stores three of the views a second time in alias fields, so each alias and its original field
 * refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

/**
 * The before/after image slider's views, layout view_before_after_image_slider merged into the
 * slider itself. The seek bar, the slider group and the zoom layout are also kept under the names
 * the editors read them by (titleView, timelineFrame, playerView).
 */
public final class BeforeAfterImageSliderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SnapZoomLayout zoomLayout;
    public final ImageView ivPlaceholder;
    public final ImageView ivBefore;
    public final ImageView ivAfter;
    public final View sliderLine;
    public final UnSeekableSeekBar seekbar;
    public final Group groupSlider;

    /** The seek bar. */
    public final View titleView;
    /** The group of the seek bar and the split line. */
    public final View timelineFrame;
    /** The zoom layout that holds both pictures. */
    public final View playerView;

    /**
     * Private, so bind is the only way in, and every view field is non-null once built.
     */
    private BeforeAfterImageSliderBinding(ConstraintLayout root, SnapZoomLayout zoomLayout, ImageView ivPlaceholder,
            ImageView ivBefore, ImageView ivAfter, View sliderLine, UnSeekableSeekBar seekbar, Group groupSlider) {
        this.root = root;
        this.zoomLayout = zoomLayout;
        this.ivPlaceholder = ivPlaceholder;
        this.ivBefore = ivBefore;
        this.ivAfter = ivAfter;
        this.sliderLine = sliderLine;
        this.seekbar = seekbar;
        this.groupSlider = groupSlider;
        // The aliases take the same references rather than new lookups, so a change made to the
        // seek bar through titleView is visible through seekbar.
        this.titleView = seekbar;
        this.timelineFrame = groupSlider;
        this.playerView = zoomLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Binds the views of the layout already merged into root. */
    public static BeforeAfterImageSliderBinding bind(ConstraintLayout root) {
        // id always holds the id about to be looked up, so when a lookup fails, the throw at the
        // end names exactly that one.
        int id = R.id.zoomLayout;
        // ViewBindings.findChildViewById searches the descendants of root, not root itself, and
        // returns null when nothing matches.
        SnapZoomLayout zoomLayout = ViewBindings.findChildViewById(root, id);
        if (zoomLayout != null) {
            id = R.id.ivPlaceholder;
            ImageView ivPlaceholder = ViewBindings.findChildViewById(root, id);
            if (ivPlaceholder != null) {
                id = R.id.ivBefore;
                ImageView ivBefore = ViewBindings.findChildViewById(root, id);
                if (ivBefore != null) {
                    id = R.id.ivAfter;
                    ImageView ivAfter = ViewBindings.findChildViewById(root, id);
                    if (ivAfter != null) {
                        id = R.id.sliderLine;
                        View sliderLine = ViewBindings.findChildViewById(root, id);
                        if (sliderLine != null) {
                            id = R.id.seekbar;
                            UnSeekableSeekBar seekbar = ViewBindings.findChildViewById(root, id);
                            if (seekbar != null) {
                                id = R.id.groupSlider;
                                Group groupSlider = ViewBindings.findChildViewById(root, id);
                                if (groupSlider != null) {
                                    return new BeforeAfterImageSliderBinding(root, zoomLayout, ivPlaceholder, ivBefore,
                                            ivAfter, sliderLine, seekbar, groupSlider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ivAfter is missing, id still
        // holds R.id.ivAfter, the message names it, and the views already found are discarded.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
