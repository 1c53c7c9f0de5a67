/*
 * A row view for a background entry of the editor's main menu. The constructor inflates its layout
 * into this view, finds the five child views it needs and wraps them in an EditorMenuItemBinding;
 * it throws NullPointerException for the first id it cannot find. The item, the two flags and the
 * listener are plain fields that the model's bind methods fill in. Nothing here draws them: the
 * model's handlePostBind reads them back and updates the child views.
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
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
public final class EditorMenuBackgroundItemView extends ConstraintLayout {
    /**
     * Holds the root and the child views found in the constructor. It is assigned only when every
     * lookup succeeds.
     */
    public final EditorMenuItemBinding binding;
    public OnClickListener clickListener;
    /**
     * Starts out true in the constructor, while the model's default is false; a full bind
     * overwrites it.
     */
    public boolean eyeShow;
    /**
     * Null until the first setItem call, so reads go through getItem.
     */
    public EditorMenuBackgroundItem item;
    public boolean locked;

    public boolean getEyeShow() {
        return this.eyeShow;
    }

    public void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    /**
     * When the item is unset, this throws UninitializedPropertyAccessException naming item. The
     * following throw null is never reached, because that call always throws.
     */
    public EditorMenuBackgroundItem getItem() {
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null) {
            return editorMenuBackgroundItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public void setItem(EditorMenuBackgroundItem editorMenuBackgroundItem) {
        // Refuses null with an exception that names the parameter <set-?>, so a stored item is
        // never null once set.
        Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "<set-?>");
        this.item = editorMenuBackgroundItem;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Only stores the listener; handlePostBind later attaches it to the row and its icons.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * buildView passes null for attributeSet. The views are looked up in a fixed order, ic_eye,
     * ic_lock, ic_replace, icon, title, and the first one missing aborts construction.
     */
    public EditorMenuBackgroundItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.eyeShow = true;
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_background_view, this);
        View eyeView = ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (eyeView != null) {
            ImageView eyeImageView = (ImageView) eyeView;
            View lockView = ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (lockView != null) {
                ImageView lockImageView = (ImageView) lockView;
                View replaceView = ViewBindings.findChildViewById(this, R.id.ic_replace);
                if (replaceView != null) {
                    ImageView replaceImageView = (ImageView) replaceView;
                    View iconView = ViewBindings.findChildViewById(this, R.id.icon);
                    if (iconView != null) {
                        EditorMenuThumbnailImageView editorMenuThumbnailImageView = (EditorMenuThumbnailImageView) iconView;
                        View titleView = ViewBindings.findChildViewById(this, R.id.title);
                        if (titleView != null) {
                            // The binding receives, in order, this view, the eye, lock and replace
                            // images, the thumbnail and the title.
                            this.binding = new EditorMenuItemBinding(this, eyeImageView, lockImageView, replaceImageView, editorMenuThumbnailImageView, (TextView) titleView);
                            // The white background is applied only after every child view has been
                            // found.
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.title)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.icon)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_replace)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_lock)));
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_eye)));
    }
}
