/*
 * Builds two colour sets once from ThemeColors and t_2 constants. SegmentedControl picks one set
 * by its boolean and passes it to c2_2.a, together with a value built from 4, 4 and 0,
 * InterTypography.typography and the content. The usual restart-group steps wrap the call so it
 * can skip or rerun on recomposition.
 */
package app.ui.theme;

import app.ui.actions.ContentLambda;

import e0.h_2;

import app.lambda.t_2;

import n0.c2_2;
import n0.e1_2;
import n0.g1_2;
import n0.x3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentedControlStyles {
    public static final e1_2 selectedColors;
    public static final e1_2 unselectedColors;

    static {
        long j = ThemeColors.colorSurface;
        long j2 = t_2.d;
        long j3 = ThemeColors.colorOutline;
        selectedColors = g1_2.e(j, j2, j2, j3, j2, j3, j2, -647172);
        long j4 = t_2.b;
        unselectedColors = g1_2.e(j, j2, j4, j2, j4, j2, 0L, -122884);
    }

    public static final void SegmentedControl(boolean z, Function2 function2, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(function2, "content");
        ComposerImpl r_2Var = (ComposerImpl) composer;
        r_2Var.startRestartGroup(1037241873);
        // Bit 1 of i2 marks z as left at its default, which becomes true below.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else {
            i3 = i;
            if ((i & 14) == 0) {
                i3 |= r_2Var.changed(z) ? 4 : 2;
            }
        }
        int i5 = i3;
        if ((i2 & 2) != 0) {
            i5 |= 48;
        } else if ((i & 112) == 0) {
            i5 |= r_2Var.changed(function2) ? 32 : 16;
        }
        // Skip the body when nothing changed and the composer allows skipping.
        if ((i5 & 91) != 18 || !r_2Var.getSkipping()) {
            if (i4 != 0) {
                z = true;
            }
            float f = 4;
            // (i5 << 6) & 7168 moves the content's change bits from the second slot to the fourth,
            // where the content sits in this call. 384 fills the third slot, which holds the fixed
            // typography.
            c2_2.a(z ? selectedColors : unselectedColors, new x3_2(h_2.a(f), h_2.a(f), h_2.a(0), 17), InterTypography.typography, function2, r_2Var, (i5 << 6) & 7168 | 384, 0);
        } else {
            r_2Var.skipToGroupEnd();
        }
        ScopeUpdateScope v = r_2Var.endRestartGroup();
        if (v != null) {
            // The rerun gets z, the content and both flag words; z is already true if it was
            // defaulted, and i2 still marks it as defaulted.
            v.updateScope(new ContentLambda(z, function2, i, i2, 1));
        }
    }
}
