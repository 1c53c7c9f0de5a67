package melrotia;

import android.app.Dialog;
import android.content.Context;

public final class NonDismissibleDialog extends Dialog {
    // The back button is ignored so the dialog cannot be dismissed that way.
    public final void onBackPressed() {
    }

    /**
     * Only back presses are ignored; dismiss() and cancel() still close the dialog.
     */
    public NonDismissibleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
