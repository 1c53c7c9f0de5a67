/*
 * Handles the clicks of the edit background screen's buttons, choosing the behaviour from the
 * action number given at construction. Action 0 navigates back, 1 opens another app's edit link
 * with the current photo, 2 hides the banner, 3 undoes and any other value redoes. Undo and redo
 * move HistoryParams snapshots between the view model's undoStack and redoStack. They then write
 * the snapshot now on top of undoStack into the editState flow with a compare-and-set retry loop.
 * Back, undo and redo each log an analytics event; undo and redo log it even when their stack
 * leaves nothing to do.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.editor3.BaseToolActivity;
import app.lifecycle.AppPrefs;
import app.lifecycle.ContextHolder;
import app.context.AppContextProvider;
import databinding.FragmentEditBackgroundBinding;

import java.util.List;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.jvm.internal.Intrinsics;
import util.Booleans;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.navigation.fragment.FragmentKt;

public final class EditBackgroundClickListener implements View.OnClickListener {

    // Selects which of the fragment's buttons this listener serves.
    public final int action;
    public final EditBackgroundFragment fragment;

    public EditBackgroundClickListener(EditBackgroundFragment editBackgroundFragment, int action) {
        this.action = action;
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;
        Bundle bundle;
        EditBackgroundFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops before logging; if there is nothing to pop, popBackStack returns false and
                // the event is still logged.
                FragmentKt.findNavController(fragment).popBackStack();
                bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_BACK", bundle);
                return;
            case 1: {
                defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                BaseToolActivity toolActivity;
                if (activity instanceof BaseToolActivity) {
                    toolActivity = (BaseToolActivity) activity;
                } else {
                    toolActivity = null;
                }
                Uri uri;
                // The stored editing-photo URI is read only when the host is not a
                // BaseToolActivity or its picture is not the sample image. Otherwise the link is
                // sent without a uri parameter.
                if (!Booleans.isTrue(toolActivity != null ? Boolean.valueOf(toolActivity.isSampleImage) : null)) {
                    IxveLioApplication application = IxveLioApplication.instance;
                    uri = Uri.parse(AppPrefs.getString(AppContextProvider.getContext(), "EDITING_PHOTO_URI"));
                } else {
                    uri = null;
                }
                Context context = ((ContextHolder) fragment.lazyState.getValue()).context;
                String link = uri != null ? "magiccut://edit?uri=" + uri : "magiccut://edit";
                Object result;
                // startActivity throws when no app handles the link, for example
                // ActivityNotFoundException; the throwable is kept as a failure result instead of
                // escaping onClick.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Falls back to the store page when the app could not be opened.
                if ((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) != null) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.magiccut")));
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                    }
                }
                return;
            }
            case 2: {
                defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentEditBackgroundBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View banner = binding.magicCutBanner;
                Intrinsics.checkNotNullExpressionValue(banner, "magicCutBanner");
                // 8 is View.GONE, so the banner also gives up its layout space.
                banner.setVisibility(8);
                return;
            }
            case 3: {
                defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditBackgroundViewModel viewModel = fragment.getViewModel();
                Stack stack = viewModel.undoStack;
                // Needs more than one entry: the bottom snapshot is the state undo returns to and
                // is never popped, so with a single entry undo only logs.
                if (stack.size() > 1) {
                    viewModel.redoStack.add(stack.pop());
                    // The new top is the snapshot to restore; the popped one waits on redoStack so
                    // redo can bring it back.
                    HistoryParams historyParams = (HistoryParams) stack.peek();
                    MutableStateFlow mutableStateFlow;
                    Object value;
                    EditBackgroundUiModel editBackgroundUiModel;
                    int intValue;
                    // If editState changed between getValue and compareAndSet, both the index and
                    // the copy are recomputed from the newer value.
                    do {
                        mutableStateFlow = viewModel.editState;
                        value = mutableStateFlow.getValue();
                        editBackgroundUiModel = (EditBackgroundUiModel) value;
                        intValue = 0;
                        // The selected position is the index, in the current backgroundTypes, of
                        // the first element of the snapshot's selected pair; a null list or an
                        // item not found gives 0. Example: types [A, B, C] with selection (C, …)
                        // gives 2, while a selection of D gives indexOf -1, which is mapped to 0.
                        List list = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                        if (list != null) {
                            kotlin.Pair selectedItem = historyParams.selectedItem;
                            Integer index = list.indexOf(selectedItem != null ? (BackgroundItem) selectedItem.getFirst() : null);
                            if (index.intValue() == -1) {
                                index = null;
                            }
                            if (index != null) {
                                intValue = index;
                            }
                        }
                    } while (!mutableStateFlow.compareAndSet(value, EditBackgroundUiModel.copy$default(editBackgroundUiModel, null, null, intValue, historyParams.selectedItem, historyParams.opacity, historyParams.blur, null, null, false, historyParams.objectInfo, historyParams.backgroundInfo, null, 2499)));
                }
                bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_UNDO", bundle);
                return;
            }
            default: {
                defaultValue = EditBackgroundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditBackgroundViewModel viewModel = fragment.getViewModel();
                Stack stack3 = viewModel.redoStack;
                // Any non-empty redoStack allows a redo; the moved snapshot becomes undoStack's
                // top and is applied exactly as in undo.
                if (!stack3.isEmpty()) {
                    Stack stack4 = viewModel.undoStack;
                    stack4.add(stack3.pop());
                    HistoryParams historyParams2 = (HistoryParams) stack4.peek();
                    MutableStateFlow mutableStateFlow2;
                    Object value3;
                    EditBackgroundUiModel editBackgroundUiModel2;
                    int intValue2;
                    // Same compare-and-set update and index lookup as in undo, here against the
                    // redone snapshot.
                    do {
                        mutableStateFlow2 = viewModel.editState;
                        value3 = mutableStateFlow2.getValue();
                        editBackgroundUiModel2 = (EditBackgroundUiModel) value3;
                        intValue2 = 0;
                        List list2 = ((EditBackgroundUiModel) mutableStateFlow2.getValue()).backgroundTypes;
                        if (list2 != null) {
                            kotlin.Pair selectedItem2 = historyParams2.selectedItem;
                            Integer index2 = list2.indexOf(selectedItem2 != null ? (BackgroundItem) selectedItem2.getFirst() : null);
                            if (index2.intValue() == -1) {
                                index2 = null;
                            }
                            if (index2 != null) {
                                intValue2 = index2;
                            }
                        }
                    } while (!mutableStateFlow2.compareAndSet(value3, EditBackgroundUiModel.copy$default(editBackgroundUiModel2, null, null, intValue2, historyParams2.selectedItem, historyParams2.opacity, historyParams2.blur, null, null, false, historyParams2.objectInfo, historyParams2.backgroundInfo, null, 2499)));
                }
                bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_REDO", bundle);
                return;
            }
        }
    }
}
