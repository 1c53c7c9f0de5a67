/*
 * A named group of color strings offered as one background tab, compared by value. Equality and
 * hashing both use the name and the list, so two groups with the same name and the same colors in
 * the same order count as the same selection in the edit state and in list models.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ColorGroup extends BackgroundItem {
    public final String name;
    public final List<String> colors;

    public ColorGroup(String name, List colors) {
        this.name = name;
        this.colors = colors;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorGroup)) {
            return false;
        }
        ColorGroup other = (ColorGroup) obj;
        final String name = this.name;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colors, other.colors)) {
            return false;
        }
        return true;
    }

    @Override

    public final int hashCode() {
        // Requires a non-null name and colors list, since both hashCode calls are made directly
        // and a null throws NullPointerException.
        return this.colors.hashCode() + (this.name.hashCode() * 31);
    }

    @Override

    public final String toString() {
        return "Color(name=" + this.name + ", colors=" + this.colors + ")";
    }
}
