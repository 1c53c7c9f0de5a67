/*
 * Dialog button whose label comes from a string resource and whose tap depends on errorType. API
 * and NETWORK run the retry callback, SERVER_OUTAGE finishes the activity, and any other type,
 * null included, just dismisses the dialog.
 */
package app.editor3;

import kotlin.jvm.functions.Function1;
import android.app.Dialog;
import app.popup.DialogAction;
import errors.ErrorType;

public final class ErrorDialogAction implements DialogAction {

    public final BaseToolActivity activity;
    public final int labelRes;
    public final ErrorType errorType;
    public final Function1 onRetry;

    public ErrorDialogAction(BaseToolActivity baseToolActivity, int labelRes, ErrorType errorType, Function1 onRetry) {
        this.activity = baseToolActivity;
        this.labelRes = labelRes;
        this.errorType = errorType;
        this.onRetry = onRetry;
    }

    @Override
    public void onAction(Dialog dialog) {
        ErrorType errorType = this.errorType;
        if (errorType != ErrorType.API && errorType != ErrorType.NETWORK) {
            if (errorType == ErrorType.SERVER_OUTAGE) {
                activity.finish();
                return;
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
        // The retry path leaves the dialog open and passes it to onRetry; when onRetry is null the
        // tap does nothing.
        Function1 retry = this.onRetry;
        if (retry != null) {
            retry.invoke(dialog);
        }
    }

    @Override
    public String getLabel() {
        // labelRes must be a string resource the activity can resolve, or getString throws.
        String string = this.activity.getString(this.labelRes);
        return string;
    }
}
