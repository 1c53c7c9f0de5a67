/*
 * One click listener class serves several toolbar buttons of the background-removal editor
 * fragment, chosen by the action code given at construction. Action 0 leads to background editing,
 * 1 and 2 step through history, 3 finishes through onDoneClick, and any other code requests the
 * mask for cropping. Every path except 3 logs a Firebase Analytics event. History steps try the
 * editor view's own stroke history first and fall back to the view model's BrushHistory of
 * EditorParams snapshots, restoring one through fragment.restoreState. Mask results go to a
 * BitmapResultHandler created with code 0, 1 or 6.
 */
package app.brush;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import app.billing.AppConfig;

import app.binding.ActivitySettingBinding;

import app.core2.ColorUtils;


import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 to 3 select fixed actions; every other value falls to the default branch.
     */
    public final int action;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ToolbarClickListener(RemoveBackgroundMainEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Holds the snapshot popped from BrushHistory in cases 1 and 2; it stays null when the
        // chosen stack is empty, and then restoreState is skipped.
        EditorParams redoStack = null;
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // With getEnableMelvoVan off, the mask is always requested with code 0; with it
                // on, the choice depends on whether any undo exists.
                if (!(ColorUtils.isTrue(AppConfig.getConfig().getEnableMelvoVan()))) {
                    ActivitySettingBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RemoveBackgroundEditorView) binding.editorView).withMaskResult(new BitmapResultHandler(this.fragment, 0));
                } else {
                    ActivitySettingBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // When neither the editor view nor the view model history can undo, the
                    // fragment applies a null mask and opens background editing directly, without
                    // requesting a mask.
                    if (!((RemoveBackgroundEditorView) binding.editorView).canUndo()
                            && !this.fragment.getViewModel().history.canUndo()) {
                        this.fragment.applyMask(null);
                        this.fragment.openEditBackground();
                    } else {
                        ActivitySettingBinding editorBinding = this.fragment.binding;
                        Intrinsics.checkNotNull(editorBinding);
                        ((RemoveBackgroundEditorView) editorBinding.editorView).withMaskResult(new BitmapResultHandler(this.fragment, 1));
                    }
                }
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_EDITBG", bundle);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ActivitySettingBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                if (((RemoveBackgroundEditorView) binding.editorView).canUndo()) {
                    ActivitySettingBinding editorBinding = this.fragment.binding;
                    Intrinsics.checkNotNull(editorBinding);
                    ((RemoveBackgroundEditorView) editorBinding.editorView).redo();
                } else {
                    // With isRedo true the snapshot keeps redoStack and has an empty undo side.
                    // The top of undoStack is restored after the current snapshot is pushed onto
                    // redoStack. Example: undo holds A then B, so B is restored and redo gains the
                    // current snapshot.
                    RemoveBackgroundViewModel viewModel = this.fragment.getViewModel();
                    EditorParams currentState = viewModel.createSnapshot(true);
                    BrushHistory brushHistory = viewModel.history;
                    Stack stack = brushHistory.undoStack;
                    // On an empty undo stack nothing is pushed, and the current snapshot is
                    // discarded.
                    if (!stack.isEmpty()) {
                        redoStack = (EditorParams) stack.pop();
                        brushHistory.redoStack.add(currentState);
                    }
                    if (redoStack != null) {
                        this.fragment.restoreState(redoStack);
                    }
                }
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_UNDO", bundle);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ActivitySettingBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Checks the brush image view's own undo stack directly instead of calling
                // canUndo.
                if (!((BrushImageView) ((RemoveBackgroundEditorView) binding.editorView).binding.brushImageView).undoStack.isEmpty()) {
                    ActivitySettingBinding editorBinding = this.fragment.binding;
                    Intrinsics.checkNotNull(editorBinding);
                    ((RemoveBackgroundEditorView) editorBinding.editorView).undo();
                } else {
                    RemoveBackgroundViewModel viewModel = this.fragment.getViewModel();
                    // Mirror of case 1: the top of redoStack is restored and the current snapshot
                    // is pushed onto undoStack. An empty redo stack changes nothing. Example: redo
                    // holds C, so C is restored and undo gains the current snapshot.
                    EditorParams currentState = viewModel.createSnapshot(false);
                    BrushHistory brushHistory = viewModel.history;
                    Stack stack = brushHistory.redoStack;
                    if (!stack.isEmpty()) {
                        redoStack = (EditorParams) stack.pop();
                        brushHistory.undoStack.add(currentState);
                    }
                    if (redoStack != null) {
                        this.fragment.restoreState(redoStack);
                    }
                }
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_REDO", bundle);
                break;
            }
            case 3:
                // Done is the only action that logs no analytics event here.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.onDoneClick();
                break;
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Editing is disabled before the mask is requested with code 6; nothing in this
                // listener turns it back on.
                this.fragment.setEditingEnabled(false);
                ActivitySettingBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RemoveBackgroundEditorView) binding.editorView).withMaskResult(new BitmapResultHandler(this.fragment, 6));
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_CROP", bundle);
                break;
            }
        }
    }
}
