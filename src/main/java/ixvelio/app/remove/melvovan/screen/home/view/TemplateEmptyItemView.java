/*
 * Custom view for an empty template cell. It inflates its layout into itself, binds four required
 * children, and fixes its corner radius in pixels at construction. item, gridCol, maxDimension and
 * clickListener are plain state set from outside, and nothing in this class applies them to the
 * child views.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Template;

import app.binding.TemplateEmptyItemViewBinding;
import app.media.PrefsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateEmptyItemView extends ConstraintLayout {
    public final TemplateEmptyItemViewBinding binding;

    public View.OnClickListener clickListener;

    public String gridCol;

    /**
     * item has no default, so reading it before setItem throws an uninitialized-property exception
     * instead of returning null.
     */
    public final Template getItem() {
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(Template template) {
        // Null is rejected, so item stays non-null once it has been set through here.
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    public Template item;

    /**
     * May be null; unlike setGridCol, its setter accepts null.
     */
    public String maxDimension;

    public final int cornerRadius;

    public TemplateEmptyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);
        // i tracks the ID being looked up, so the exception can name whichever child was missing.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, i);
        if (constraintLayout != null) {
            i = R.id.preview_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(this, i);
            if (frameLayout != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
                if (textView != null) {
                    i = R.id.view_thumbnail;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
                    if (imageView != null) {
                        this.binding = new TemplateEmptyItemViewBinding(this, constraintLayout, frameLayout, textView, imageView);
                        // Starts as an empty string; setGridCol refuses null afterwards.
                        this.gridCol = "";
                        // Computed once from 24 dp by dpToPx. The field is final, so it is not
                        // recalculated later.
                        this.cornerRadius = PrefsKt.dpToPx(24.0f);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup fails; binding stays unassigned and construction fails.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    public final void setGridCol(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gridCol = str;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final void setMaxDimension(String str) {
        this.maxDimension = str;
    }
}
