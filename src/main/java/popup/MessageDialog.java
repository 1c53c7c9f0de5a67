package popup;

import app.popup.ActionDialog;
import app.popup.DialogAction;

/**
 * The app's message dialog (an ActionDialog) as the tool screens fill it: positiveAction and
 * negativeAction are its two buttons.
 */
public class MessageDialog extends ActionDialog {
    public DialogAction positiveAction;
    public DialogAction negativeAction;

    @Override
    protected DialogAction positive() {
        return positiveAction != null ? positiveAction : confirmAction;
    }

    @Override
    protected DialogAction negative() {
        return negativeAction != null ? negativeAction : cancelAction;
    }
}
