/*
 * Holds the image picker screen's views so screens can reach them as fields instead of looking
 * each one up. inflate builds the view tree with no parent and looks up every required child by id
 * in a fixed order. Only when all of them are found does it call the constructor; the first
 * missing id ends the lookup and is reported by its resource name. The constructor stores each
 * view once and again under three second names, so both sets of fields point at the same objects,
 * and getRoot returns the inflated ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImagePickerBinding implements ViewBinding {
    public final FrameLayout adView;

    public final ImageButton backButton;

    public final EpoxyRecyclerView albumRecyclerView;

    public final ConstraintLayout albumLayout;

    public final EpoxyRecyclerView galleryRecyclerView;

    public final LinearLayout selectedAlbumLayout;

    public final TextView titleText;

    public final ImageView toggleIcon;

    public final LinearLayout updatePermissionLayout;

    public final TextView updatePermissionText;

    /**
     * The layout's top view, returned by getRoot; inflate casts it to ConstraintLayout, so a
     * layout with another root type fails there with ClassCastException.
     */
    public final ConstraintLayout root;

    /** The same views under the names the picker screens read them by. */
    public final ConstraintLayout layoutAlbum;

    public final LinearLayout layoutUpdatePermission;

    public final TextView textAlbumName;

    /**
     * Stores the views as given and sets layoutAlbum, layoutUpdatePermission and textAlbumName to
     * albumLayout, updatePermissionLayout and titleText. Nothing here checks for null, so a caller
     * other than inflate must pass real views.
     */
    public ActivityImagePickerBinding(ConstraintLayout root, FrameLayout adView,
            ImageButton backButton, ImageView toggleIcon, ConstraintLayout albumLayout,
            LinearLayout selectedAlbumLayout, LinearLayout updatePermissionLayout,
            EpoxyRecyclerView albumRecyclerView, EpoxyRecyclerView galleryRecyclerView,
            TextView titleText, TextView updatePermissionText) {
        this.root = root;
        this.adView = adView;
        this.backButton = backButton;
        this.toggleIcon = toggleIcon;
        this.albumLayout = albumLayout;
        this.selectedAlbumLayout = selectedAlbumLayout;
        this.updatePermissionLayout = updatePermissionLayout;
        this.albumRecyclerView = albumRecyclerView;
        this.galleryRecyclerView = galleryRecyclerView;
        this.titleText = titleText;
        this.updatePermissionText = updatePermissionText;
        this.layoutAlbum = albumLayout;
        this.layoutUpdatePermission = updatePermissionLayout;
        this.textAlbumName = titleText;
    }

    /**
     * The parent is null and attachToRoot is false, so the caller must attach getRoot to a window
     * or container itself.
     */
    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        // Holds the id being checked, so when the labeled block is left early it still names the
        // view that was not found.
        int id;
        View rootView = inflater.inflate(R.layout.activity_image_picker, null, false);
        // Each failed lookup breaks out of this labeled block and falls through to the throw
        // below; only a run that finds every view reaches the return.
        missingId: {
            id = R.id.adView;
            FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // The divider, layout_photos and toolbar are checked for presence but not passed on,
            // so the layout must still contain them.
            id = R.id.divider;
            ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivToggle;
            ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }

            id = R.id.layoutAlbum;
            ConstraintLayout albumLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (albumLayout == null) {
                break missingId;
            }

            // The cast comes before the remaining lookups, so a root of the wrong type fails with
            // ClassCastException even when a later view would also be missing.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.layout_photos;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.layoutSelectedAlbum;
            LinearLayout selectedAlbumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectedAlbumLayout == null) {
                break missingId;
            }

            id = R.id.layout_update_permission;
            LinearLayout updatePermissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (updatePermissionLayout == null) {
                break missingId;
            }

            id = R.id.rvAlbum;
            EpoxyRecyclerView albumRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (albumRecyclerView == null) {
                break missingId;
            }

            id = R.id.rvGallery;
            EpoxyRecyclerView galleryRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (galleryRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.update_permission_text;
            // The view found under update_permission_text becomes updatePermissionText.
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ActivityImagePickerBinding(root, adView, backButton, toggleIcon, albumLayout,
                    selectedAlbumLayout, updatePermissionLayout, albumRecyclerView,
                    galleryRecyclerView, titleText, textView);
        }
        // getResourceName turns the last tried id into its full name (package:id/entry), so a
        // missing rvGallery, for example, is reported by that name rather than by a bare number.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
