package anime.editor

import errors.ErrorEvent
import feature.FeatureKey

/** The failed request was the anime transform; a retry runs it again. */
object AnimeTransformAction : FeatureKey() {
    override fun toString(): String = "AnimeTransformAction"
}

/** The server refused the transform because the day's limit is used up. */
object LimitReachedEvent : ErrorEvent {
    override fun toString(): String = "LimitReachedEvent"
}

/** Renders each state on the anime result screen or its image page (see updateUi). */
class UpdateUiReference(private val receiver: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (AnimeResultUiModel) -> Unit {
    override suspend fun invoke(state: AnimeResultUiModel) = updateUi(receiver, state)
}
