/*
 * Handles clicks for several EditorActivity buttons and picks the behaviour from the action code
 * fixed at construction: back, crop close, crop apply, undo, and redo for any other code. Undo and
 * redo move EditorState entries between the two stacks of the view model's history. They ask the
 * view model to resolve the newly exposed state and start an image reload once one resolves to a
 * non-null state. Every branch except back logs a Firebase Analytics event. Undo and redo refresh
 * the activity's UI before logging.
 */
package editor;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Stack;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import history.ViewModelHistory;
import app.constants3.AppStrings;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 have their own cases, and every other value runs redo.
     */
    public final int action;
    public final EditorActivity activity;

    public EditorClickListener(EditorActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EditorActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The selected image URI is reset to null before the crop-close event is logged.
                activity.getViewModel().onImageUriSelected(null);
                Bundle g = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LOCAL_EDITOR_CLICK_CROP_CLOSE", g);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cropping runs as a coroutine in the activity's lifecycle scope, so its lifetime
                // follows the activity. The analytics event is logged right after the launch,
                // without waiting for the crop.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyCropCoroutine(activity, null));
                Bundle g2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LOCAL_EDITOR_CLICK_CROP_APPLY", g2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViewModel viewModel = activity.getViewModel();
                // One click can step back over several entries. Each pass moves one state from
                // undo to redo. The loop stops at the first state that resolveStateChange turns
                // into a non-null value, or when hasUnsavedChanges returns false.
                while (true) {
                    // Undo history without its newest entry
                    ArrayList undoStates = (ArrayList) CollectionsKt.toMutableList(viewModel.history.undoStack);
                    CollectionsKt.removeLast(undoStates);
                    // The check runs on the history as it would look after one more undo, so the
                    // loop ends without popping once that shorter list gives false.
                    if (!viewModel.hasUnsavedChanges(undoStates)) {
                        break;
                    }
                    ViewModelHistory<EditorState> editorHistory = viewModel.history;
                    Stack<EditorState> stack = editorHistory.undoStack;
                    if (!stack.isEmpty()) {
                        editorHistory.redoStack.add(stack.pop());
                    }
                    // The new top is only read. It stays on the undo stack as the current state.
                    EditorState peek = stack.peek();
                    Intrinsics.checkNotNullExpressionValue(peek, "peek(...)");
                    EditorState resolveStateChange = viewModel.resolveStateChange(peek);
                    if (resolveStateChange != null) {
                        // The reload is launched in the view model's scope with the flag true, and
                        // updateUi below runs without waiting for it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageReloader(resolveStateChange, viewModel, true, null));
                        break;
                    }
                }
                activity.updateUi();
                Bundle g3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(AppStrings.localEditorClickUndo, g3);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditorViewModel viewModel2 = activity.getViewModel();
                while (true) {
                    // Redo mirrors undo but checks the redo stack itself rather than a shortened
                    // copy. Each pass moves one state back to undo until a state resolves or the
                    // check returns false.
                    if (!viewModel2.hasUnsavedChanges(viewModel2.history.redoStack)) {
                        break;
                    }
                    ViewModelHistory<EditorState> editorHistory2 = viewModel2.history;
                    Stack<EditorState> stack2 = editorHistory2.redoStack;
                    if (!stack2.isEmpty()) {
                        editorHistory2.undoStack.add(stack2.pop());
                    }
                    // The state just moved is now on top of the undo stack, so peeking undo reads
                    // it back.
                    EditorState peek2 = (EditorState) editorHistory2.undoStack.peek();
                    Intrinsics.checkNotNullExpressionValue(peek2, "peek(...)");
                    EditorState resolveStateChange2 = viewModel2.resolveStateChange(peek2);
                    if (resolveStateChange2 != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageReloader(resolveStateChange2, viewModel2, true, null));
                        break;
                    }
                }
                activity.updateUi();
                Bundle g4 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("LOCAL_EDITOR_CLICK_REDO", g4);
                return;
        }
    }
}
