/*
 * Forwards a click to the clickListener callback stored on a SaveButton, doing nothing when that
 * callback is null. The type chosen at construction selects a switch branch, but both branches run
 * the same steps, so every type value behaves alike.
 */
package app.editor.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.SaveButton;

public final class SaveButtonClickListener implements View.OnClickListener {

    public final int type;
    public final SaveButton saveButton;

    public SaveButtonClickListener(SaveButton saveButton, int type) {
        this.type = type;
        this.saveButton = saveButton;
    }

    @Override
    public final void onClick(View anchorView) {
        switch (type) {
            case 0: {
                int clinit = SaveButton.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(saveButton, "this$0");
                // The callback is read at click time rather than at construction, so one assigned
                // after this listener was attached still runs.
                Function0 callback = saveButton.clickListener;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default: {
                int clinit = SaveButton.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(saveButton, "this$0");
                Function0 callback = saveButton.clickListener;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
        }
    }
}
