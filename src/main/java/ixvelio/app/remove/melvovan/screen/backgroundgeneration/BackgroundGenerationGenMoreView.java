/*
 * A FrameLayout that inflates the generate-more item layout into itself and keeps three of its
 * children in a TitleImageFooterBinding. Its count, pro flag and click listener are plain stored
 * fields. Setting them changes nothing on screen until
 * BackgroundGenerationGenMoreModel.handlePostBind reads them and updates the children.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.TitleImageFooterBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class BackgroundGenerationGenMoreView extends FrameLayout {
    public final TitleImageFooterBinding binding;
    public View.OnClickListener clickListener;
    public int numMore;
    public boolean pro;

    public BackgroundGenerationGenMoreView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the layout's views under this FrameLayout, so
        // the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.generate_background_more_item_view, this);
        // missingId always holds the ID currently being looked up, so the error reports the first
        // child that is absent. For example, if generate_more exists but ic_genmore_pro does not,
        // the exception names ic_genmore_pro.
        int missingId = R.id.generate_more;
        TextView generateMore = (TextView) ViewBindings.findChildViewById(this, R.id.generate_more);
        if (generateMore != null) {
            missingId = R.id.ic_genmore_pro;
            ImageView icGenmorePro = (ImageView) ViewBindings.findChildViewById(this, R.id.ic_genmore_pro);
            if (icGenmorePro != null) {
                missingId = R.id.layout_genmore;
                LinearLayout layoutGenmore = (LinearLayout) ViewBindings.findChildViewById(this, R.id.layout_genmore);
                if (layoutGenmore != null) {
                    binding = new TitleImageFooterBinding(this, generateMore, icGenmorePro, layoutGenmore);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        // Construction fails outright, so no instance exists without all three children bound.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final int getNumMore() {
        return numMore;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final void setNumMore(int i) {
        numMore = i;
    }

    public final void setPro(boolean pro) {
        this.pro = pro;
    }
}
