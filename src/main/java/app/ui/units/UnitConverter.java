/*
 * Turns a length in a named unit into pixels for a given dots-per-inch value.
 */
package app.ui.units;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UnitConverter {

    // Converts a length in the given unit to pixels; pixel values are returned unchanged.
    public static final float convert(
            final UnitConverter converter,
            final float actualValue,
            final String type,
            int dpi) {

        // "px" and "pixel" are matched without regard to case, but "cm" and "mm" must match
        // exactly. Any other type, "CM" included, is multiplied by dpi directly. For example, 2.54
        // cm at dpi 300 gives 300, and 25.4 mm at dpi 96 gives 96.
        if (!StringsKt.equals(type, "px", true) && !StringsKt.equals(type, "pixel", true)) {
            if (Intrinsics.areEqual(type, "cm")) {
                return (actualValue / 2.54f) * (float) dpi;
            }
            if (Intrinsics.areEqual(type, "mm")) {
                return (actualValue / 25.4f) * (float) dpi;
            }
            return actualValue * (float) dpi;
        }
        return actualValue;
    }
}
