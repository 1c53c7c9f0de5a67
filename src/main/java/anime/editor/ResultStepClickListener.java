/*
 * Moves the shown result one step back (position 0) or forward (any other position) through the
 * view model's result list. It finds the current result with indexOf and stops at either end
 * without wrapping. It writes the neighbour into currentResult with a compare-and-set loop that
 * keeps all other fields.
 */
package anime.editor;

import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;



public final class ResultStepClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View ignored) {
        int resultIndex;
        final int clickedPosition = position;
        final AnimeImageResultFragment animeImageResultFragment = host;

        switch (clickedPosition) {
            case 0: {
                int defaultValue = AnimeImageResultFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeImageResultFragment, "this$0");
                MutableStateFlow state = animeImageResultFragment.getViewModel().state;
                AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) state.getValue()).currentResult;
                // Nothing is shown, so there is no step to take.
                if (animeMediaResult == null) return;
                List results = ((AnimeResultUiModel) state.getValue()).results;
                // indexOf matches by equals, so among equal entries the first one counts; -1 means
                // the shown result is not in the list.
                resultIndex = results.indexOf(animeMediaResult);
                if (resultIndex == -1) {
                    return;
                }

                // At index 0 this becomes -1, and nothing changes.
                if (--resultIndex >= 0) {
                    AnimeMediaResult anime_result = (AnimeMediaResult) results.get(resultIndex);
                    Object value;
                    // Retries if another writer changed the state between the read and the set.
                    // Mask 8189 keeps every field of the latest value except currentResult, so a
                    // concurrent change to other fields survives.
                    do {
                        value = state.getValue();
                    } while (
                            !state.compareAndSet(
                                    value,
                                    AnimeResultUiModel.copy((AnimeResultUiModel) value, null,anime_result, null, null,null,
                                            false, false, null, false, false, false,null, null, 8189)));
                }
                return;
            }

            default: {
                int defaultValue = AnimeImageResultFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeImageResultFragment, "this$0");
                MutableStateFlow state2 = animeImageResultFragment.getViewModel().state;
                AnimeMediaResult animeMediaResult2 = ((AnimeResultUiModel) state2.getValue()).currentResult;
                if (animeMediaResult2 == null) return;

                List results = ((AnimeResultUiModel) state2.getValue()).results;
                resultIndex = results.indexOf(animeMediaResult2);
                if (resultIndex == -1) {
                    return;
                }

                resultIndex += 1;
                // From the last index, size - 1, the step reaches size, and the click is ignored.
                if (resultIndex > results.size() - 1) {
                    return;
                }

                AnimeMediaResult anime_result = (AnimeMediaResult) results.get(resultIndex);
                Object value;
                do {
                    value = state2.getValue();
                } while (
                        !state2.compareAndSet(
                                value,
                                AnimeResultUiModel.copy((AnimeResultUiModel) value, null,anime_result, null, null,null,
                                        false, false, null, false, false, false,null, null, 8189)));
                return;
            }
        }
    }


    public final int position;
    public final AnimeImageResultFragment host;


    public ResultStepClickListener(AnimeImageResultFragment animeImageResultFragment, int position) {
        this.position = position;
        host = animeImageResultFragment;
    }
}
