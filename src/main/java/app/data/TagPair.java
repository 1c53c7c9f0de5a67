/*
 * Holds a tag with an optional value; the tag is checked for null at construction, while the value
 * may be null.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class TagPair {
    public final String tag;
    public final String value;

    public TagPair(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
