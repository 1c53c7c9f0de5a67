/*
 * A row view for an image-layer entry of the editor's main menu. The constructor inflates the
 * row's layout into this view, checks that five child views exist, and packs them into an
 * EditorMenuItemBinding; it throws NullPointerException naming the first id it cannot find. The
 * item, the flags and the listener are only stored here by the model's bind methods. The model's
 * handlePostBind then reads them and updates the image, title and icons.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import app.binding.EditorMenuItemBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
public final class EditorMenuImageItemView extends ConstraintLayout {
    /**
     * Set once, in the constructor, and only after all five lookups have succeeded.
     */
    public final EditorMenuItemBinding binding;
    public OnClickListener clickListener;
    /**
     * Initialized to true by the constructor even though the model's default is false; a full bind
     * replaces it.
     */
    public boolean eyeShow;
    /**
     * Remains null until setItem is called, and is read through getItem.
     */
    public EditorMenuImageItem item;
    public boolean locked;

    public boolean getEyeShow() {
        return this.eyeShow;
    }

    public void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    /**
     * An unset item raises UninitializedPropertyAccessException naming item. The throw null
     * afterwards cannot run, because the call before it always throws.
     */
    public EditorMenuImageItem getItem() {
        EditorMenuImageItem editorMenuImageItem = this.item;
        if (editorMenuImageItem != null) {
            return editorMenuImageItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public void setItem(EditorMenuImageItem editorMenuImageItem) {
        // Rejects null with an exception naming <set-?>, so once set the field stays non-null.
        Intrinsics.checkNotNullParameter(editorMenuImageItem, "<set-?>");
        this.item = editorMenuImageItem;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Stores the listener only; handlePostBind applies it to the row and to the lock and eye
     * icons.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * attributeSet may be null, as it is when buildView creates the view. The lookups run in the
     * order ic_eye, ic_lock, ic_moving, icon, title, and the first absent view stops construction.
     */
    public EditorMenuImageItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.eyeShow = true;
        // The layout is inflated with this view as the root, so its children become direct
        // children of this view and the lookups find them there.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_image_view, this);
        View eyeView = ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (eyeView != null) {
            ImageView eyeImageView = (ImageView) eyeView;
            View lockView = ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (lockView != null) {
                ImageView lockImageView = (ImageView) lockView;
                View movingView = ViewBindings.findChildViewById(this, R.id.ic_moving);
                if (movingView != null) {
                    ImageView movingImageView = (ImageView) movingView;
                    View iconView = ViewBindings.findChildViewById(this, R.id.icon);
                    if (iconView != null) {
                        EditorMenuThumbnailImageView editorMenuThumbnailImageView = (EditorMenuThumbnailImageView) iconView;
                        View titleView = ViewBindings.findChildViewById(this, R.id.title);
                        if (titleView != null) {
                            // The arguments are, in order, this view, the eye, lock and moving
                            // images, the thumbnail and the title.
                            this.binding = new EditorMenuItemBinding(this, eyeImageView, lockImageView, movingImageView, editorMenuThumbnailImageView, (TextView) titleView);
                            // The background turns white only once the binding exists.
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.title)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.icon)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_moving)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_lock)));
        }
        // The message carries the full resource name that getResourceName gives for the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_eye)));
    }
}
