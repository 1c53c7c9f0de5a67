package feature;

/**
 * Names the request of a screen that failed, so that the error dialog's retry can run that same
 * request again. Each screen's view model knows its own keys.
 */
public abstract class FeatureKey {
    protected FeatureKey() {
    }
}
