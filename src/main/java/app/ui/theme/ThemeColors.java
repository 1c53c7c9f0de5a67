/*
 * Fixed colours, each built once with Compose's Color from a long literal and kept as a long.
 * SegmentedControlStyles reads colorSurface and colorOutline from here.
 */
package app.ui.theme;

public abstract class ThemeColors {
    /**
     * Each field holds Color's result, which Java sees as a long.
     */
    public static final long colorSurface = androidx.compose.ui.graphics.ColorKt.Color(4278211054L);
    public static final long colorOnSurface = androidx.compose.ui.graphics.ColorKt.Color(4292339198L);
    public static final long colorSubtle = androidx.compose.ui.graphics.ColorKt.Color(4292401371L);
    public static final long colorMuted = androidx.compose.ui.graphics.ColorKt.Color(4287401372L);
    public static final long colorHint = androidx.compose.ui.graphics.ColorKt.Color(4289638070L);
    public static final long colorBorder = androidx.compose.ui.graphics.ColorKt.Color(4284243307L);
    public static final long colorOutline = androidx.compose.ui.graphics.ColorKt.Color(4280624696L);
    public static final long colorAccent = androidx.compose.ui.graphics.ColorKt.Color(4294177780L);
    public static final long colorSuccess = androidx.compose.ui.graphics.ColorKt.Color(4278235228L);
    public static final long colorDisabled = androidx.compose.ui.graphics.ColorKt.Color(4293016379L);

    // Palette entries that are built but not kept in a field.
    static {
        // Each result is dropped: these nine calls run only once, when the class is first
        // initialised, and leave nothing to read.
        androidx.compose.ui.graphics.ColorKt.Color(4279050173L);
        androidx.compose.ui.graphics.ColorKt.Color(4282679800L);
        androidx.compose.ui.graphics.ColorKt.Color(4286556922L);
        androidx.compose.ui.graphics.ColorKt.Color(4293653246L);
        androidx.compose.ui.graphics.ColorKt.Color(4293585645L);
        androidx.compose.ui.graphics.ColorKt.Color(4292867306L);
        androidx.compose.ui.graphics.ColorKt.Color(4294206518L);
        androidx.compose.ui.graphics.ColorKt.Color(4294766056L);
        androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    }
}
