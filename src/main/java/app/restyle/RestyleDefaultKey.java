/*
 * One shared FeatureKey with no fields; RestyleViewModel.retry reloads the style list when it sees
 * it.
 */
package app.restyle;

import feature.FeatureKey;

public final class RestyleDefaultKey extends FeatureKey {
    public static final RestyleDefaultKey instance = new RestyleDefaultKey();
}
