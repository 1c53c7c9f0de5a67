package editor;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Stack;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import app.lifecycle.EditorHistory;
import uj.k0;
import uj.q1_2;
import app.constants3.KYlvP;

/**
 * Maps each click to one editor action chosen at construction: 0 back, 1 close crop, 2 apply crop,
 * 3 undo, any other value redo.
 */
public final class EditorClickListener implements View.OnClickListener {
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
                q1_2.s(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                q1_2.s(activity, "this$0");
                activity.getViewModel().onImageUriSelected(null);
                Bundle g = new Bundle();
                oe.a_2.a().a.zzy("LOCAL_EDITOR_CLICK_CROP_CLOSE", g);
                return;
            case 2:
                q1_2.s(activity, "this$0");
                k0.W(com.bumptech.glide.e_2.z0(activity), null, 0, new ApplyCropCoroutine(activity, null), 3);
                Bundle g2 = new Bundle();
                oe.a_2.a().a.zzy("LOCAL_EDITOR_CLICK_CROP_APPLY", g2);
                return;
            case 3:
                q1_2.s(activity, "this$0");
                EditorViewModel viewModel = activity.getViewModel();
                // Steps back repeatedly, skipping entries whose resolveStateChange yields null,
                // until one resolves or no unsaved changes remain below the top.
                while (true) {
                    // Undo history without its newest entry
                    ArrayList undoStates = el.t_2.m1(viewModel.history.undoStack);
                    el.s_2.w0(undoStates);
                    if (!viewModel.hasUnsavedChanges(undoStates)) {
                        break;
                    }
                    EditorHistory editorHistory = viewModel.history;
                    Stack<EditorState> stack = editorHistory.undoStack;
                    if (!stack.isEmpty()) {
                        editorHistory.redoStack.add(stack.pop());
                    }
                    // Reads the state now on top after the move; Stack.peek throws
                    // EmptyStackException on an empty stack, so the loop must stop before the undo
                    // stack runs out.
                    EditorState peek = stack.peek();
                    q1_2.r(peek, "peek(...)");
                    EditorState resolveStateChange = viewModel.resolveStateChange(peek);
                    // A non-null result means a real image change, so it is reloaded once and
                    // stepping stops.
                    if (resolveStateChange != null) {
                        k0.W(com.facebook.appevents.k_2.x(viewModel), null, 0, new ImageReloader(resolveStateChange, viewModel, true, null), 3);
                        break;
                    }
                }
                // Runs whether or not a reload was started, so the undo/redo controls reflect the
                // moved stacks.
                activity.updateUi();
                Bundle g3 = new Bundle();
                oe.a_2.a().a.zzy(KYlvP.swwhcZVJtirtbXH, g3);
                return;
            default:
                q1_2.s(activity, "this$0");
                EditorViewModel viewModel2 = activity.getViewModel();
                // Mirror of undo, except the check covers the whole redo stack rather than a copy
                // without its top.
                while (true) {
                    if (!viewModel2.hasUnsavedChanges(viewModel2.history.redoStack)) {
                        break;
                    }
                    EditorHistory editorHistory2 = viewModel2.history;
                    Stack<EditorState> stack2 = editorHistory2.redoStack;
                    if (!stack2.isEmpty()) {
                        editorHistory2.undoStack.add(stack2.pop());
                    }
                    // The entry just moved is now the undo top, so this peek sees the state being
                    // redone.
                    EditorState peek2 = editorHistory2.undoStack.peek();
                    q1_2.r(peek2, "peek(...)");
                    EditorState resolveStateChange2 = viewModel2.resolveStateChange(peek2);
                    if (resolveStateChange2 != null) {
                        k0.W(com.facebook.appevents.k_2.x(viewModel2), null, 0, new ImageReloader(resolveStateChange2, viewModel2, true, null), 3);
                        break;
                    }
                }
                activity.updateUi();
                Bundle g4 = new Bundle();
                oe.a_2.a().a.zzy("LOCAL_EDITOR_CLICK_REDO", g4);
                return;
        }
    }
}
