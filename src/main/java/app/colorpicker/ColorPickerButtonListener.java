package app.colorpicker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.binding.ColorPickerDialogBinding;

import dl.k_2;

import launcher.DialogLauncher;

import uj.q1_2;

/**
 * Action 0 confirms and returns the chosen color. Any other value closes without a result.
 */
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
                q1_2.s(colorPickerDialogFragment, "this$0");
                k_2[] pairs = new k_2[1];
                ColorPickerDialogBinding colorPickerDialogBinding = colorPickerDialogFragment.binding;
                q1_2.p(colorPickerDialogBinding);
                // Sends the displayed text as it is, not a parsed color. binding must still be
                // non-null, so this cannot run after the view is destroyed.
                pairs[0] = new k_2("bundle_color", ((TextView) colorPickerDialogBinding.colorText).getText().toString());
                // The result is set before dismissing, keyed by "color_picker", with the color
                // stored under "bundle_color".
                DialogLauncher.setResult(ra.d_2.w(pairs), "color_picker", colorPickerDialogFragment);
                colorPickerDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                // No result is set on this path, so a result listener receives nothing on close.
                int i2 = ColorPickerDialogFragment.defaultIndex;
                ColorPickerDialogFragment colorPickerDialogFragment2 = this.dialog;
                q1_2.s(colorPickerDialogFragment2, "this$0");
                colorPickerDialogFragment2.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                oe.a_2.a().a.zzy("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle);
                return;
        }
    }
}
