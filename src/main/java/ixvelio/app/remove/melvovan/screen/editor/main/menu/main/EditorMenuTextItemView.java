/*
 * A row view for a text-layer entry of the editor's main menu. The constructor inflates the row's
 * layout into this view, finds five child views, a text preview among them, and wraps them in a
 * ClothItemBinding; it throws NullPointerException naming the first id it cannot find. The item,
 * the two flags and the listener are plain fields that bind code stores and rendering code reads
 * back. No method here draws them.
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

import app.binding.ClothItemBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
public final class EditorMenuTextItemView extends ConstraintLayout {
    /**
     * Built in the constructor from the found views. Because it is final, it cannot change after
     * construction.
     */
    public final ClothItemBinding binding;
    public OnClickListener clickListener;
    /**
     * Starts true in the constructor; whatever binds this view decides the value shown.
     */
    public boolean eyeShow;
    /**
     * Null until setItem is called, so access goes through getItem.
     */
    public EditorMenuTextItem item;
    public boolean locked;

    public boolean getEyeShow() {
        return this.eyeShow;
    }

    public void setEyeShow(boolean eyeShow) {
        this.eyeShow = eyeShow;
    }

    /**
     * With no item set, this throws UninitializedPropertyAccessException naming item. The throw
     * null after it is unreachable.
     */
    public EditorMenuTextItem getItem() {
        EditorMenuTextItem editorMenuTextItem = this.item;
        if (editorMenuTextItem != null) {
            return editorMenuTextItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public void setItem(EditorMenuTextItem editorMenuTextItem) {
        // Refuses null with an exception naming <set-?>, so the field never goes back to null once
        // set.
        Intrinsics.checkNotNullParameter(editorMenuTextItem, "<set-?>");
        this.item = editorMenuTextItem;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Only records the listener; this class never attaches it to a view itself.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up ic_eye, ic_lock, ic_moving, preview and title in that order, and the first one
     * missing ends construction with its resource name in the error.
     */
    public EditorMenuTextItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.eyeShow = true;
        // Inflating into this view as the root makes the layout's children direct children, and
        // the lookups below rely on that.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main_item_text_view, this);
        View eyeView = ViewBindings.findChildViewById(this, R.id.ic_eye);
        if (eyeView != null) {
            ImageView eyeImageView = (ImageView) eyeView;
            View lockView = ViewBindings.findChildViewById(this, R.id.ic_lock);
            if (lockView != null) {
                ImageView lockImageView = (ImageView) lockView;
                View movingView = ViewBindings.findChildViewById(this, R.id.ic_moving);
                if (movingView != null) {
                    ImageView movingImageView = (ImageView) movingView;
                    View previewView = ViewBindings.findChildViewById(this, R.id.preview);
                    if (previewView != null) {
                        TextView textView = (TextView) previewView;
                        View titleView = ViewBindings.findChildViewById(this, R.id.title);
                        if (titleView != null) {
                            // Passes this view, the eye, lock and moving images, the preview text,
                            // the title text and the value 5.
                            this.binding = new ClothItemBinding(this, eyeImageView, lockImageView, movingImageView, textView, (TextView) titleView, 5);
                            // The white background is set only after the binding has been built
                            // successfully.
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            return;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.title)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.preview)));

                }
                throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_moving)));

            }
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_lock)));

        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.ic_eye)));
    }
}
