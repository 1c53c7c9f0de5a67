package app.restyle

import feature.FeatureKey

/** The failed request was the style list of a style screen; a retry loads it again. */
object LoadEffectsErrorSource : FeatureKey() {
    override fun toString(): String = "LoadEffectsErrorSource"
}
