/*
 * Handles taps on the template strip's controls, choosing what to do by an action code fixed at
 * construction. Code 0 only raises the menu view's isScrolling flag, code 1 asks for confirmation
 * before reverting, and any other code opens the full template list. Codes other than 0 reach the
 * preview activity by going from the menu view's callbacks to that object's view listener and then
 * to its activity, and do nothing if either link is null. Both of those paths log an analytics
 * event right after starting their action.
 */
package ixvelio.app.remove.screen.preview.customview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import ixvelio.app.remove.R;
import ixvelio.app.remove.base.ContainerFragmentActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import app.common.ByteStringUtils;
import app.editor3.BaseToolActivity;
import app.editor.preview.EditorActionRunner;
import preview.NoAction;
import app.editor.preview.EditorPreviewCallbacks;
import app.editor.preview.EditorUiState;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class TemplateMenuClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the default branch.
     */
    public final int action;
    /**
     * Must not be null, since every branch reads a field of it.
     */
    public final TemplateMenuView menuView;

    public TemplateMenuClickListener(TemplateMenuView menuView, int action) {
        this.action = action;
        this.menuView = menuView;
    }

    public final void onClick(View clickedView) {
        int action = this.action;
        TemplateMenuView menuView = this.menuView;
        switch (action) {
            case 0: {
                int idTemplateMenuView = TemplateMenuView.STABLE_FLAG;
                menuView.isScrolling = true;
                return;
            }
            case 1: {
                int idTemplateMenuView = TemplateMenuView.STABLE_FLAG;
                TemplateMenuListener callbacks = menuView.callbacks;
                if (callbacks != null) {
                    // The casts assume the callbacks are EditorMenuViewCallbacks and the listener
                    // is EditorPreviewCallbacks; any other implementation throws
                    // ClassCastException here.
                    EditorMenuMarker listener = ((EditorMenuViewCallbacks) callbacks).view.listener;
                    if (listener != null) {
                        EditorPreviewActivity activity = ((EditorPreviewCallbacks) listener).activity;
                        String titleRevert = activity.getString(R.string.popup_revert_title);
                        String msgRevert = activity.getString(R.string.popup_revert_body);
                        String btnRevert = activity.getString(R.string.popup_revert_button);
                        // Confirming runs an EditorActionRunner on the activity, while the other
                        // choice runs NoAction and so does nothing.
                        BaseToolActivity.showConfirmDialogWithDefaults(activity, titleRevert, msgRevert, btnRevert, new EditorActionRunner(activity, 0), NoAction.INSTANCE, 4);
                        final Bundle params = new Bundle();

                        // Logged as soon as the dialog is shown, before the user has confirmed or
                        // cancelled.
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_TEMPLATE_CLICK_REVERT", params);
                    }
                }
                return;
            }
            default: {
                int idTemplateMenuView = TemplateMenuView.STABLE_FLAG;
                TemplateMenuListener callbacks = menuView.callbacks;
                if (callbacks != null) {
                    EditorMenuMarker listener = ((EditorMenuViewCallbacks) callbacks).view.listener;
                    if (listener != null) {
                        EditorPreviewActivity activity = ((EditorPreviewCallbacks) listener).activity;
                        int flagsReusable = ContainerFragmentActivity.STABLE_FLAG;
                        RemovedImageData rmbg = ((EditorUiState) activity.getViewModel().uiState.getValue()).removedImageData;
                        List templates = ((EditorUiState) activity.getViewModel().uiState.getValue()).templates;
                        // The list screen gets the removed-image data, no preselected category and
                        // the current templates as its categories, all packed into one bundle.
                        kotlin.Pair[] arguments = new kotlin.Pair[]{
                                new kotlin.Pair("rmbg", rmbg),
                                new kotlin.Pair("selectedCategory", null),
                                new kotlin.Pair("categories", templates)
                        };
                        Intent intent = ByteStringUtils.createContainerIntent(activity, TemplateListViewModel.class, androidx.core.os.BundleKt.bundleOf(arguments));
                        // Started through the activity's templateListLauncher rather than
                        // directly, and the analytics event below is logged right after this call.
                        activity.templateListLauncher.launch(intent);

                        final Bundle params = new Bundle();

                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_TEMPLATE_CLICK_MORE", params);
                    }
                }
                return;
            }
        }
    }
}
