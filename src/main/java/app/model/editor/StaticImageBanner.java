/*
 * Immutable value type for a banner that shows one image for a given duration, with an optional
 * deep link and headline option. Equality, hashing and the text form are built from the same four
 * fields, so two banners with equal values compare equal and hash alike.
 */
package app.model.editor;

import kotlin.jvm.internal.Intrinsics;

public final class StaticImageBanner extends Banner {

    public final String imageUrl;
    public final long duration;
    public final String deeplink;
    public final HeadlineOption headlineOption;

    public StaticImageBanner(String imageUrl, long duration, String deeplink, HeadlineOption headlineOption) {
        this.imageUrl = imageUrl;
        this.duration = duration;
        this.deeplink = deeplink;
        this.headlineOption = headlineOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof StaticImageBanner == false) return false;
        StaticImageBanner obj2 = (StaticImageBanner) obj;

        if (Intrinsics.areEqual(this.imageUrl, obj2.imageUrl) == false) return false;
        // Duration is compared by value. The other fields go through a null-tolerant comparison,
        // so two null deeplinks count as equal.
        if (this.duration != obj2.duration) return false;
        if (Intrinsics.areEqual(this.deeplink, obj2.deeplink) == false) return false;
        if (Intrinsics.areEqual(this.headlineOption, obj2.headlineOption) == false) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, in declaration order. imageUrl is
        // dereferenced directly here, so hashing needs it non-null. deeplink and headlineOption
        // add 0 when null.
        int hash = imageUrl.hashCode() * 31;
        hash = (hash + Long.hashCode(duration)) * 31;
        hash = (hash + (deeplink == null ? 0 : deeplink.hashCode())) * 31;
        return hash + (headlineOption == null ? 0 : headlineOption.hashCode());
    }

    @Override
    public final String toString() {
        return "StaticImageBanner(imageUrl=" + imageUrl + ", duration=" + duration + ", deeplink=" + deeplink + ", " +
                "headlineOption=" + headlineOption + ")";
    }
}
