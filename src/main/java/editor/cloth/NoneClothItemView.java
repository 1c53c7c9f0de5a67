/*
 * Inflates a layout whose root must be an ImageView, adds it to this FrameLayout, and wraps it in
 * a SingleImageBinding. The selection flag and click listener are held only as fields.
 * NoneClothItemViewModel applies them to the image in its post-bind step.
 */
package editor.cloth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.SingleImageBinding;

import ixvelio.app.remove.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoneClothItemView extends FrameLayout {

    public final SingleImageBinding binding;

    public boolean itemSelected;

    public View.OnClickListener clickListener;

    public final SingleImageBinding getBinding() {
        return binding;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public NoneClothItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated unattached and then added explicitly, so currentView is the
        // layout's own root.
        View currentView = LayoutInflater.from(context).inflate(R.layout.passport_maker_editor_cloth_item_none_view, this, false);
        this.addView(currentView);
        if (currentView != null) {
            // The cast requires the layout's root to be an ImageView; any other root type throws
            // ClassCastException here.
            ImageView imageView = (ImageView) currentView;
            binding = new SingleImageBinding(imageView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
