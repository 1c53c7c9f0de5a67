/*
 * Click listener shared by two buttons of the AI art screen, told apart by `action`. Action 0 asks
 * the view model to retry. Any other value clears the generated results from the UI state and
 * deselects the effect.
 */
package ixvelio.app.remove.screen.aiart;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AiArtClickHandler implements View.OnClickListener {
    public final int action;

    public AiArtClickHandler(AiArtActivity aiArtActivity, int action) {
        this.action = action;
        this.activity = aiArtActivity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                AiArtActivity activity = this.activity;
                int DEFAULT_INDEX = AiArtActivity.DEFAULT_INDEX;
                // Throws if the handler was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel2().retry();
                break;
            }
            default: {
                AiArtActivity activity = this.activity;
                int DEFAULT_INDEX = AiArtActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AiArtViewModel viewModel = activity.getViewModel2();
                MutableStateFlow uiState = viewModel.uiState;
                // Compare-and-set loop: if another update lands between reading and writing the
                // state, the write fails and the loop retries on the newer value, so no update is
                // lost.
                while (true) {
                    Object value = uiState.getValue();
                    AiArtUiState state = (AiArtUiState) value;
                    // Mask 16359 is all fourteen bits (16383) minus 8 and 16. So results become
                    // the empty list and `currentResult` becomes null, while every other field
                    // keeps its current value.
                    if (uiState.compareAndSet(value, AiArtUiState.copy(state, null, null, null, EmptyList.INSTANCE, null, null, null, null, false, false, null, null, false, false, 16359))) {
                        break;
                    }
                }
                viewModel.selectEffect(null);
                break;
            }
        }
    }

    public final AiArtActivity activity;
}
