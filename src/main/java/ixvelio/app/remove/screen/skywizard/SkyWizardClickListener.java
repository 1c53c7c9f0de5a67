/*
 * Handles the sky editor's buttons, the kind choosing which one: retry, undo, redo or back. Undo
 * and redo move a sky url between the view model's two stacks and then set the shown sky to
 * whatever is now on top of the undo stack, writing the new state through a compare-and-set loop.
 * Undo and redo log an analytics event on every click, even one that finds its stack empty.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.View;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Stack;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SkyWizardClickListener implements View.OnClickListener {
    public final int kind;
    public final SkyWizardActivity activity;

    public SkyWizardClickListener(SkyWizardActivity skyWizardActivity, int kind) {
        this.kind = kind;
        this.activity = skyWizardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SkyWizardActivity skyWizardActivity = this.activity;
        switch (this.kind) {
            // Retry: starts decoding the photo, detecting the sky and loading the sky list again,
            // as the view model's reload does.
            case 0:
                int stableVersion = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                SkyWizardViewModel viewModel2 = skyWizardActivity.getViewModel2();
                // Fails fast with a NullPointerException if the view model is null, before any
                // coroutine starts.
                viewModel2.getClass();
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecodeImageCoroutine(viewModel2, null));
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectSkyCoroutine(viewModel2, null));
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBackgroundsCoroutine(viewModel2, null));
                break;
            // Undo: the newest choice moves from the undo stack to the redo stack.
            case 1:
                int stableVersion2 = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                SkyWizardViewModel viewModel22 = skyWizardActivity.getViewModel2();
                Stack stack = viewModel22.undoStack;
                Stack stack2 = viewModel22.redoStack;
                // With an empty undo stack the state is left as it is and only the event is
                // logged.
                if (!stack.isEmpty()) {
                    stack2.push((String) stack.pop());
                    MutableStateFlow mutableStateFlow = viewModel22.uiState;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        SkyWizardUiModel skyWizardUiModel = (SkyWizardUiModel) value;
                        // The shown sky becomes the new top of the undo stack, or null once it is
                        // empty. Example: undo [a, b], redo [] gives undo [a], redo [b] and sky a;
                        // one more undo gives undo [], redo [b, a] and no sky.
                        SkyWizardUiModel skyWizardUiModelCopy = SkyWizardUiModel.copy(skyWizardUiModel, null, null, null, 0, (String) CollectionsKt.lastOrNull(stack), 0.0f, 0.0f, null, null, false, null, null, 4079);
                        // If another writer changed the state since it was read, the copy is
                        // rebuilt from the fresh value and tried again.
                        if (mutableStateFlow.compareAndSet(value, skyWizardUiModelCopy)) {
                            break;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_UNDO", bundle);
                break;
            // Redo mirrors undo: the top of the redo stack goes back onto the undo stack and
            // becomes the shown sky. Example: undo [], redo [b, a] gives undo [a], redo [b] and
            // sky a.
            case 2:
                int stableVersion3 = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                SkyWizardViewModel viewModel23 = skyWizardActivity.getViewModel2();
                Stack stack3 = viewModel23.redoStack;
                Stack stack4 = viewModel23.undoStack;
                if (!stack3.isEmpty()) {
                    stack4.push((String) stack3.pop());
                    MutableStateFlow mutableStateFlow2 = viewModel23.uiState;
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        SkyWizardUiModel skyWizardUiModelCopy2 = SkyWizardUiModel.copy((SkyWizardUiModel) value2, null, null, null, 0, (String) CollectionsKt.lastOrNull(stack4), 0.0f, 0.0f, null, null, false, null, null, 4079);
                        if (mutableStateFlow2.compareAndSet(value2, skyWizardUiModelCopy2)) {
                            break;
                        }
                    }
                }
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_REDO", bundle2);
                break;
            // Any other kind acts as the back button.
            default:
                int stableVersion4 = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                skyWizardActivity.onBackPressed();
                break;
        }
    }
}
