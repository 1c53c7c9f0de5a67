/*
 * Wraps a non-null string and takes equality and hash code from it; toString returns the raw
 * string without any class name.
 */
package app.model.value;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedString {

    public final String value;


    /**
     * Null is rejected here, which is why equals and hashCode can use value without a null check.
     */
    public WrappedString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrappedString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((WrappedString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Returns only the wrapped text, so the object can be printed or concatenated wherever the
        // plain string is expected.
        return this.value;
    }
}
