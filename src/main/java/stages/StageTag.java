package stages;

import kotlinx.coroutines.flow.MutableStateFlow;

import requests.RequestStage;
import requests.RequestTag;

/** A request tag whose owner follows the request's stage through target. */
public final class StageTag implements RequestTag {
    public final MutableStateFlow<RequestStage> target;

    public StageTag(MutableStateFlow<RequestStage> target) {
        this.target = target;
    }
}
