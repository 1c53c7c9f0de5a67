/*
 * Handles a long press on the editor top bar by offering a revert, routed through the same
 * DialogLabelProvider label switch as the tap handler. The remove-object and preview screens show
 * a confirm dialog built from the revert title, body and button strings, while the AI art screen
 * ignores the press. Returning true tells Android the press was consumed, so no normal click
 * follows it.
 */
package app.editor.ui;

import android.os.Bundle;
import android.view.View;


import app.editor3.BaseToolActivity;

import app.editor.preview.EditorActionRunner;
import preview.NoAction;

import app.remove.ui.EditorClickHandler;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorTopAppBar;
import ixvelio.app.remove.screen.aiart.DialogLabelProvider;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;

import app.core2.ColorUtils;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class TopBarLongClickListener implements View.OnLongClickListener {
    public final EditorTopAppBar appBar;

    public TopBarLongClickListener(EditorTopAppBar editorTopAppBar) {
        this.appBar = editorTopAppBar;
    }

    @Override
    public final boolean onLongClick(View view) {
        int defaultValue = EditorTopAppBar.DEFAULT_VALUE;
        final EditorTopAppBar editorTopAppBar = this.appBar;
        Intrinsics.checkNotNullParameter(editorTopAppBar, "this$0");
        // With no listener attached, bool stays null and is passed to ColorUtils.orFalse.
        // Otherwise it carries the handled flag from the chosen branch.
        TopBarListener topBarListener = editorTopAppBar.listener;
        Boolean bool;
        if (topBarListener != null) {
            DialogLabelProvider dialogLabelProvider = (DialogLabelProvider) topBarListener;
            int labelRes = dialogLabelProvider.labelRes;
            boolean handled = false;
            BaseToolActivity baseToolActivity = dialogLabelProvider.fragment;
            switch (labelRes) {
                // handled stays false here, so the press is not consumed and the normal click can
                // still follow it.
                case 0:
                    // no long-press action on the AI art screen
                    break;
                case 1: {
                    RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) baseToolActivity;
                    int defaultIndex = RemoveObjectActivity.DEFAULT_INDEX;
                    String sessionId = removeObjectActivity.getSessionId();
                    new Bundle();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("session_id", sessionId);
                    // The revert click event is logged on every long press on this screen, even
                    // when nothing can be undone.
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_CLICK_REVERT", bundle2);
                    // The dialog appears only when the removal history can undo, and a popup
                    // launch event is logged first. The two EditorClickHandler instances, built
                    // with 0 and 1, are the dialog's two actions.
                    if (removeObjectActivity.getViewModel2().history.canUndo()) {
                        String launchSessionId = removeObjectActivity.getSessionId();
                        new Bundle();
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("session_id", launchSessionId);
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_REVERT_LAUNCH", bundle3);
                        String string4 = removeObjectActivity.getString(R.string.popup_revert_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = removeObjectActivity.getString(R.string.popup_revert_body);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        String string6 = removeObjectActivity.getString(R.string.popup_revert_button);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        BaseToolActivity.showConfirmDialogWithDefaults(removeObjectActivity, string4, string5, string6,
                                new EditorClickHandler(removeObjectActivity, 0), new EditorClickHandler(removeObjectActivity, 1), 4);
                    }
                    // canUndo is read again after the dialog is shown, so the press counts as
                    // consumed exactly when the dialog could have appeared. With an empty history
                    // the long press falls through to the normal click.
                    handled = removeObjectActivity.getViewModel2().history.canUndo();
                    break;
                }
                default: {
                    // The preview screen always shows the dialog, with EditorActionRunner (built
                    // with argument 2) as one action and NoAction as the other, and always reports
                    // the press as consumed.
                    EditorPreviewActivity editorPreviewActivity = (EditorPreviewActivity) baseToolActivity;
                    String string7 = editorPreviewActivity.getString(R.string.popup_revert_title);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    String string8 = editorPreviewActivity.getString(R.string.popup_revert_body);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    String string9 = editorPreviewActivity.getString(R.string.popup_revert_button);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    BaseToolActivity.showConfirmDialogWithDefaults(editorPreviewActivity, string7, string8, string9,
                            new EditorActionRunner(editorPreviewActivity, 2), NoAction.INSTANCE, 4);
                    handled = true;
                    break;
                }
            }
            bool = handled;
        } else {
            bool = null;
        }
        return ColorUtils.orFalse(bool);
    }
}
