package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds only two text views, so this binding cannot return its root layout.
 */
public final class TextPairBinding implements ViewBinding {

    public final TextView secondText;
    public final TextView firstText;

    /** The root, and the two texts in layout order under the names the sheets read. */
    public final LinearLayout root;
    public final TextView firstView;
    public final TextView secondView;

    // The root layout and the int argument are not kept.
    public TextPairBinding(LinearLayout rootView, TextView secondText, TextView firstText, int i) {
        this.secondText = secondText;
        this.firstText = firstText;
        this.root = rootView;
        this.firstView = secondText;
        this.secondView = firstText;
    }


    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
