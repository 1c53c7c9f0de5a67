/*
 * Value pairing a category name with its list of effects. Equality and hashing use both fields.
 * The list reference is stored as passed, not copied.
 */
package ixvelio.app.remove.screen.anime.effects;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class Category {

    public final String categoryName;

    public final List effects;

    public Category(String name, List effects) {
        // Only effects is null-checked; name may be null.
        Intrinsics.checkNotNullParameter(effects, "effects");

        this.categoryName = name;
        this.effects = effects;
    }

    // 1. equals()
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Category)) return false;

        Category other = (Category) obj;

        if (!Intrinsics.areEqual(categoryName, other.categoryName)) return false;
        // List equality compares elements pairwise in order, so the same effects in another order
        // make a different Category.
        if (!Intrinsics.areEqual(effects, other.effects)) return false;

        return true;
    }

    // 2. hashCode()
    public final int hashCode() {
        // categoryName must be non-null here or hashCode throws. The constructor passes only
        // effects to Intrinsics.checkNotNullParameter.
        int result = categoryName.hashCode();
        result = result * 31 + effects.hashCode();
        return result;
    }

    // 3. toString()
    public final String toString() {
        return "Category(categoryName=" + categoryName + ", effects=" + effects + ")";
    }
}
