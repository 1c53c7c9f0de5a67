/*
 * FeatureKey that names one style, which RestyleViewModel.retry selects again. Equality and hash
 * use only styleName, so keys for the same name are interchangeable.
 */
package app.restyle;

import feature.FeatureKey;

import kotlin.jvm.internal.Intrinsics;

public final class RestyleStyleKey extends FeatureKey {
    public final String styleName;

    public RestyleStyleKey(String styleName) {
        super();
        // A null name is rejected here, which lets hashCode call styleName.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(styleName, "styleName");
        this.styleName = styleName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestyleStyleKey)) {
            return false;
        }
        RestyleStyleKey restyleStyleKey = (RestyleStyleKey) obj;
        return Intrinsics.areEqual(this.styleName, restyleStyleKey.styleName);
    }

    @Override
    public final int hashCode() {
        return this.styleName.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Restyle(styleName=").append(this.styleName).append(")").toString();
    }
}
