/*
 * Gives a label and a dialog action backed by a tool activity. The label is a string resource
 * looked up through the activity, and the action only dismisses the dialog it is given.
 */
package ixvelio.app.remove.screen.aiart;

import android.app.Dialog;

import app.editor3.BaseToolActivity;

import kotlin.jvm.internal.Intrinsics;

import labels.LabeledItem;

import app.popup.DialogAction;

public final class DialogLabelProvider implements LabeledItem, DialogAction, app.editor.ui.TopBarListener {
    public final int labelRes;
    public final BaseToolActivity fragment;

    public DialogLabelProvider(BaseToolActivity baseToolFragment, int labelRes) {
        this.labelRes = labelRes;
        this.fragment = baseToolFragment;
    }

    @Override
    public String getLabel() {
        // Resolved on each call, so it follows the activity's current locale; an unknown resource
        // id throws.
        String string = fragment.getString(labelRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public void onAction(Dialog dialog) {
        // A null dialog is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
