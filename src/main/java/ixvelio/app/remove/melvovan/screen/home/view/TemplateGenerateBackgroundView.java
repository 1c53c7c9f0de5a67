/*
 * Custom view for the generate-background entry. It inflates its layout as a separate child, binds
 * five required children into a ClothItemBinding, and keeps a uri and a click listener.
 * TemplateGenerateBackgroundViewModel sets these during bind, then in its post-bind step applies
 * the listener to the root and loads the uri into an image child.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

import app.binding.ClothItemBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateGenerateBackgroundView extends ConstraintLayout {
    public final ClothItemBinding binding;

    public View.OnClickListener clickListener;

    /**
     * uri has no default, so reading it before setUri throws. The model must therefore set it
     * before handlePostBind reads it.
     */
    public final Uri getUri() {
        Uri uri = this.uri;
        if (uri != null) {
            return uri;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uri");
        throw null;
    }

    /**
     * Null is rejected, so a model carrying a null uri fails when it binds.
     */
    public final void setUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        this.uri = uri;
    }

    public Uri uri;

    public TemplateGenerateBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated with attachToRoot false and then added by hand, so the inflated layout becomes
        // a single child of this view and the lookups below search inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_template_generate_background_view, this, false);
        addView(inflate);
        int i = R.id.iv_layer;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.iv_object;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView2 != null) {
                i = R.id.iv_title;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView3 != null) {
                    i = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.tv_description;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's top
                            // element must be one.
                            this.binding = new ClothItemBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, textView, textView2, 8);
                            return;
                        }
                    }
                }
            }
        }
        // The resource name comes from the inflated view's resources; this is reached only when a
        // lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
