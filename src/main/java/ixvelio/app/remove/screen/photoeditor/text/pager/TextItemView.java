/*
 * Row view for one text style in the text pager: it inflates editor_text_item_view into itself and
 * keeps the text child in binding. TextItemViewModel's bind fills the item and click listener
 * fields, and its post-bind step then reads them to style the text and attach the click handler,
 * so item must be set before that step.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.RootTitleBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TextItemView extends FrameLayout {
    public final RootTitleBinding binding;
    public View.OnClickListener clickListener;
    public TextStyleBuilder item;

    public TextItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as root attaches the layout's views to this FrameLayout, which is
        // why the lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.editor_text_item_view, this);
        View textView = androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.text);
        if (textView != null) {
            this.binding = new RootTitleBinding(this, (TextView) textView, 5);
        } else {
            // A layout without R.id.text fails here at construction, with its resource name,
            // rather than later as a null binding.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.text)));
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Reading item before setItem throws UninitializedPropertyAccessException rather than
     * returning null.
     */
    public final TextStyleBuilder getItem() {
        TextStyleBuilder textStyleBuilder = this.item;
        if (textStyleBuilder != null) {
            return textStyleBuilder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(TextStyleBuilder textStyleBuilder) {
        Intrinsics.checkNotNullParameter(textStyleBuilder, "<set-?>");
        this.item = textStyleBuilder;
    }
}
