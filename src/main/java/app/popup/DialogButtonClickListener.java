/*
 * Sends a click on an ActionDialog button to the host's confirm action for index 0, or to its
 * cancel action for any other index. The host's current dialog is passed to the action. The
 * listener never dismisses, so closing is left to the action. A null action makes the click a
 * no-op.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {


    public final int index;



    public final ActionDialog host;

    public DialogButtonClickListener(ActionDialog host, int id) {
        this.index = id;
        this.host = host;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (index) {

            case 0: {
                int defaultId = ActionDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(host, "this$0");
                DialogAction dialogAction = host.confirmAction;
                if (dialogAction != null) {

                    // The dialog is fetched at click time rather than at construction, so the
                    // action gets whatever dialog the host holds now.
                    Dialog dialog = host.getDialog();
                    dialogAction.onAction(dialog);
                }
                return;
            }
            default: {
                int defaultId = ActionDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(host, "this$0");
                DialogAction cancelAction = host.cancelAction;
                if (cancelAction != null) {
                    Dialog dialog = host.getDialog();
                    cancelAction.onAction(dialog);
                }
            }
        }

    }
}
