package sheet;

import android.view.Gravity;

import popup.MessageDialog;

/**
 * The message dialog shown as a sheet at the bottom of the screen (the error sheets of the tool
 * screens).
 */
public class BottomMessageDialog extends MessageDialog {
    public BottomMessageDialog() {
        gravity = Gravity.BOTTOM;
    }
}
