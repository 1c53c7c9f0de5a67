package bound;

import android.app.Dialog;

import app.editor3.BaseToolActivity;
import errors.ErrorState;
import ixvelio.app.remove.data.SaveImageResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A one-argument callback bound to the values it needs, kind choosing what it does:
 * 14, the retry button of an error dialog (bound to the screen and the error): closes the dialog it
 * gets and asks the screen's view model to retry the error;
 * 15, a tool picked in the saved-image popup (bound to the popup's handler and the save result):
 * hands the result and the tool name to the handler.
 */
public final class BoundCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 14: {
                if (value instanceof Dialog) {
                    ((Dialog) value).dismiss();
                }
                BaseToolActivity activity = (BaseToolActivity) first;
                activity.getViewModel().retry((ErrorState) second);
                break;
            }
            case 15: {
                Function2 handler = (Function2) first;
                if (handler != null) {
                    handler.invoke((SaveImageResult) second, (String) value);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown callback kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
