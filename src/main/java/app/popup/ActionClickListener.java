/*
 * Routes a click on an InfoDialog button by the index fixed at construction: index 0 acts as
 * cancel and every other index as confirm. Both paths dismiss the dialog and run an optional
 * callback, skipping it when it is null.
 */
package app.popup;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int index;


    public final InfoDialog dialog;

    public ActionClickListener(InfoDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Confirm dismisses first and only then runs the callback.
            default: {
                int defaultValue = InfoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                Function0 confirmAction = dialog.confirmAction;
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                return;
            }

            // Cancel runs its callback before dismissing, the reverse of the confirm order.
            case 0: {
                int defaultValue = InfoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0 cancelAction = dialog.cancelAction;
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
                dialog.dismiss();
            }
        }

    }
}
