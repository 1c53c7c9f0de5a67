/*
 * Builds two shared defaults once, when the class is first loaded: a p0.p0_2 from p3_2.a and
 * ConfigSerializer.DEFAULT, and a SelectionColors pair derived from one base color.
 */
package text.selection;

import p0.p3_2;

public abstract class SelectionColorsDefaults {
    public static final p0.p0_2 textSelectionColors;
    public static final SelectionColors selectionColors;

    static {
        ConfigSerializer config = ConfigSerializer.DEFAULT;
        p3_2 palette = p3_2.a;
        textSelectionColors = new p0.p0_2(palette, config);
        long baseColor = androidx.compose.ui.graphics.a_2.c(0xFF4286F4L);
        // Background is the handle color at 40% alpha
        long backgroundColor = h1.t_2.b(baseColor, 0.4F);
        selectionColors = new SelectionColors(baseColor, backgroundColor);
    }
}
