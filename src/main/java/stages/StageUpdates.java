package stages;

import kotlinx.coroutines.flow.MutableStateFlow;

import requests.RequestStage;

/** Marks the stage a tagged request has reached. */
public final class StageUpdates {
    private StageUpdates() {
    }

    public static void update(MutableStateFlow<RequestStage> target, RequestStage stage) {
        target.setValue(stage);
    }
}
