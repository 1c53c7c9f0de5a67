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

    // The root layout and the int argument are not kept.
    public TextPairBinding(LinearLayout rootView, TextView secondText, TextView firstText, int i) {
        this.secondText = secondText;
        this.firstText = firstText;
    }

}
