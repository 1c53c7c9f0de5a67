/*
 * Click handler shared by the color picker dialog's buttons, where action selects the behaviour.
 * Action 0 returns the color text as a fragment result and dismisses the dialog. Any other value
 * dismisses the dialog and logs a close event.
 */
package app.colorpicker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.binding.ColorPickerDialogBinding;

import kotlin.Pair;

import androidx.fragment.app.FragmentKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class ColorPickerButtonListener implements View.OnClickListener {

    // Which button of the dialog this listener handles.
    public final int action;
    public final ColorPickerDialogFragment dialog;

    public ColorPickerButtonListener(ColorPickerDialogFragment colorPickerDialogFragment, int i) {
        this.action = i;
        this.dialog = colorPickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = ColorPickerDialogFragment.defaultIndex;
                ColorPickerDialogFragment colorPickerDialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                Pair[] pairs = new Pair[1];
                ColorPickerDialogBinding colorPickerDialogBinding = colorPickerDialogFragment.binding;
                // Throws if the dialog's binding is already null, so the click must arrive while
                // the dialog's view exists.
                Intrinsics.checkNotNull(colorPickerDialogBinding);
                // Sends whatever text the colorText view shows, as a String, not as a parsed
                // colour int.
                pairs[0] = new Pair("bundle_color", ((TextView) colorPickerDialogBinding.colorText).getText().toString());
                // Listeners registered for the key "color_picker" read the value from
                // "bundle_color"; the result is set before the dialog is dismissed.
                FragmentKt.setFragmentResult(colorPickerDialogFragment, "color_picker", BundleKt.bundleOf(pairs));
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its state.
                colorPickerDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                int i2 = ColorPickerDialogFragment.defaultIndex;
                ColorPickerDialogFragment colorPickerDialogFragment2 = this.dialog;
                Intrinsics.checkNotNullParameter(colorPickerDialogFragment2, "this$0");
                // Dismisses first, then logs the close event with an empty parameter bundle.
                colorPickerDialogFragment2.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle);
                return;
        }
    }
}
