package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The "see all" tile of a home template row; layoutKind tells the layouts of this shape apart. */
public final class HomeTemplateSeeAllBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView title;
    public final int layoutKind;

    public HomeTemplateSeeAllBinding(View root, ImageView imageView, TextView title, int layoutKind) {
        this.root = root;
        this.imageView = imageView;
        this.title = title;
        this.layoutKind = layoutKind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
