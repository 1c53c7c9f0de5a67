/*
 * Converts template Text records into editor TextItem values and resolves each font through a
 * fixed table keyed by variant and family. toTextItem first turns the alignment string into a
 * Gravity. It then resolves the font in up to three tiers: a case-insensitive match on both
 * variant and family, else the first table entry of the same family with a style code taken from
 * the variant, else inter_medium. Finally it fills in content, size, spacing and colors, using
 * defaults where values are missing, and calls the same TextItem constructor that TextItemCreator
 * uses when unparcelling.
 */
package ixvelio.app.remove.melvovan.screen.editor.common;

import android.view.Gravity;

import com.bytedance.sdk.openadsdk.apiImpl.AA.OMLd;
import com.google.accompanist.permissions.constants.whsZDTZWMOi;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Map;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.template.Font;
import ixvelio.app.remove.melvovan.data.template.Text;

import app.core2.ColorUtils;

import app.messages.MWFd;

public abstract class TextItemMapper {
    /**
     * Raw map from Font(variant, familyName) keys to TextFont(font resource, style code, variant
     * label) values, so every read below needs a cast. Lookups scan the keys with case-insensitive
     * comparison instead of calling get with the incoming Font, and get is only called with a key
     * taken from the key set itself.
     */
    public static final Map fontTable;

    static {
        // Entry order matters because both lookup loops stop at the first hit, and the map from
        // mapOf iterates in insertion order. Some values carry a variant label in a different case
        // from their key, for example "Black" maps to "black". "BlackItalic" and "black italic"
        // are separate keys that share one resource.
        fontTable = MapsKt.mapOf(
                new Pair(new Font("regular", "Inter"),
                        new TextItem.TextFont(R.font.inter_medium, 0, "regular")),
                new Pair(new Font(whsZDTZWMOi.SKYHScLxeIeVgax, "Inter"),
                        new TextItem.TextFont(R.font.inter_bold, 0, whsZDTZWMOi.SKYHScLxeIeVgax)),
                new Pair(new Font(whsZDTZWMOi.SKYHScLxeIeVgax, "Plusjakartasans"),
                        new TextItem.TextFont(R.font.plusjakartasans_semi_bold, 1,
                                whsZDTZWMOi.SKYHScLxeIeVgax)),
                new Pair(new Font("regular", "Plusjakartasans"),
                        new TextItem.TextFont(R.font.plusjakartasans_regular, 0, "regular")),
                new Pair(new Font("", "Plusjakartasans"),
                        new TextItem.TextFont(R.font.plusjakartasans_regular, 0, "")),
                new Pair(new Font("regular", "Bungeeoutline"),
                        new TextItem.TextFont(R.font.bungeeoutline_regular, 0, "regular")),
                new Pair(new Font("regular", "cherrybombone"),
                        new TextItem.TextFont(R.font.cherrybombone_regular, 0, "regular")),
                new Pair(new Font("regular", "Bungeeshade"),
                        new TextItem.TextFont(R.font.bungeeshade_regular, 0, "regular")),
                new Pair(new Font("Semibold", "Oswald"),
                        new TextItem.TextFont(R.font.oswald_medium, 0, "Semibold")),
                new Pair(new Font("Regular", "Oswald"),
                        new TextItem.TextFont(R.font.oswald_regular, 0, "Regular")),
                new Pair(new Font("regular", MWFd.ulmAZVhZAW),
                        new TextItem.TextFont(R.font.utm_aptima, 0, "regular")),
                new Pair(new Font(whsZDTZWMOi.SKYHScLxeIeVgax,
                        MWFd.ulmAZVhZAW),
                        new TextItem.TextFont(R.font.utm_aptima_bold, 0, whsZDTZWMOi.SKYHScLxeIeVgax)),
                new Pair(new Font("BoldItalic", MWFd.ulmAZVhZAW), new TextItem.TextFont(
                        R.font.utm_aptima_bold_italic, 0, "BoldItalic")),
                new Pair(new Font("100", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_100, 0, "100")),
                new Pair(new Font("200", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_200, 0, "200")),
                new Pair(new Font("300", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_300, 0, "300")),
                new Pair(new Font("400", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_400, 0, "400")),
                new Pair(new Font("500", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_500, 0, "500")),
                new Pair(new Font("600", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_600, 0, "600")),
                new Pair(new Font("800", "PoppinsVN"),
                        new TextItem.TextFont(R.font.poppinsvn_800, 0, "800")),
                new Pair(new Font("Regular", "SVN-Gotham"),
                        new TextItem.TextFont(R.font.svn_gotham_regular, 0, "regular")),
                new Pair(new Font(whsZDTZWMOi.SKYHScLxeIeVgax, "SVN-Gotham"), new TextItem.TextFont(
                        R.font.svn_gotham_bold, 1, whsZDTZWMOi.SKYHScLxeIeVgax)),
                new Pair(new Font("Black", "SVN-Gotham"),
                        new TextItem.TextFont(R.font.svn_gotham_black, 0, "black")),
                new Pair(new Font("Ultra", "SVN-Gotham"),
                        new TextItem.TextFont(R.font.svn_gotham_ultra, 0, "Ultra")),
                new Pair(new Font("BlackItalic", "SVN-Gotham"), new TextItem.TextFont(
                        R.font.svn_gotham_black_italic, 0, "BlackItalic")),
                new Pair(new Font("black italic", "SVN-Gotham"), new TextItem.TextFont(
                        R.font.svn_gotham_black_italic, 0, "black italic")),
                new Pair(new Font("Regular", "SVN-Canopee"),
                        new TextItem.TextFont(R.font.svn_canopee, 0, "regular")),
                new Pair(new Font("Regular", "SVN-Lostar"),
                        new TextItem.TextFont(R.font.svn_lostar, 0, "regular")),
                new Pair(new Font("Regular", "SVN-Bestagrach"),
                        new TextItem.TextFont(R.font.svn_bestagrach, 0, "regular")),
                new Pair(new Font("Regular", "SVN-Helga"),
                        new TextItem.TextFont(R.font.svn_helga, 0, "regular")),
                new Pair(new Font("Regular", "WindSong"),
                        new TextItem.TextFont(R.font.windsong_regular, 0, "regular")),
                new Pair(new Font("italic", "WindSong"),
                        new TextItem.TextFont(R.font.windsong_regular, 2, "italic")),
                new Pair(new Font("Regular", "SVN-MoonEarth"),
                        new TextItem.TextFont(R.font.svn_moon_earth, 0, "regular")),
                new Pair(new Font("LightItalic", "iCielAlbra"), new TextItem.TextFont(
                        R.font.icielalbra_lightitalic, 0, "LightItalic")),
                new Pair(new Font("regular", "foldit_variablefont_wght"), new TextItem.TextFont(
                        R.font.foldit_variablefont_wght, 0, "regular")),
                new Pair(new Font(whsZDTZWMOi.SKYHScLxeIeVgax, "RobotoMono"), new TextItem.TextFont(
                        R.font.robotomono_regular, 1, whsZDTZWMOi.SKYHScLxeIeVgax)),
                new Pair(new Font("Regular", "RobotoMono"),
                        new TextItem.TextFont(R.font.robotomono_regular, 0, "Regular")),
                new Pair(new Font("regular", "greatvibes"), new TextItem.TextFont(
                        R.font.greatvibes_regular, 0, "regular")),
                new Pair(new Font("regular", "electrolize"), new TextItem.TextFont(
                        R.font.electrolize_regular, 0, "regular")),
                new Pair(new Font("regular", "neonderthaw"), new TextItem.TextFont(
                        R.font.neonderthaw_regular, 0, "regular")),
                new Pair(new Font("regular", "mansalva"),
                        new TextItem.TextFont(R.font.mansalva_regular, 0, "regular")),
                new Pair(new Font("regular", "sedgwickave"), new TextItem.TextFont(
                        R.font.sedgwickave_regular, 0, "regular")),
                new Pair(new Font("regular", "vt323_regular"),
                        new TextItem.TextFont(R.font.vt323_regular, 0, "regular")));
    }

    /**
     * The text argument must be non-null, since it is dereferenced at once. Missing optional
     * fields fall back to defaults and do not fail.
     */
    public static final TextItem toTextItem(Text text) {
        String alignment = text.getAlignment();
        int gravity = Gravity.CENTER;
        // A null alignment keeps CENTER.
        if (alignment != null) {
            // Matching is case-sensitive, so "Left" or "centre" falls through to the default and
            // stays CENTER.
            switch (alignment) {
                case "start":
                case "left":
                    // START and END are relative gravities, so they flip in right-to-left layouts,
                    // unlike LEFT and RIGHT.
                    gravity = Gravity.START;
                    break;
                case "end":
                case "right":
                    gravity = Gravity.END;
                    break;
                default:
                    break;
            }
        }

        Font font = text.getFont();
        TextItem.TextFont textFont;
        if (font != null) {
            // Exact match on variant and family first
            Font match = null;
            // Returns the first key in table order whose variant and family both match, ignoring
            // case. For example, variant "REGULAR" with family "oswald" skips ("Semibold",
            // "Oswald") and stops at ("Regular", "Oswald"), which gives oswald_regular.
            for (Object k : fontTable.keySet()) {
                Font fontVar = (Font) k;
                // With ignoreCase true, Kotlin's equals also treats two nulls as equal and a
                // single null as unequal, so no null check is needed here.
                if (StringsKt.equals(fontVar.getVariant(), font.getVariant(), true) && StringsKt.equals(
                        fontVar.getFamilyName(), font.getFamilyName(), true)) {
                    match = fontVar;
                    break;
                }
            }

            if (match != null) {
                // Match is a key from this same map, so this lookup finds its value.
                textFont = (TextItem.TextFont) fontTable.get(match);
            } else {
                // Otherwise use the family's font with a style derived from the variant
                int style = 0;
                String s;
                String variant = font.getVariant();
                if (variant != null) {
                    // Lowercasing with Locale.ROOT keeps the switch below working on devices whose
                    // default locale has its own casing rules, such as Turkish dotted and dotless
                    // i.
                    s = variant.toLowerCase(Locale.ROOT);
                } else {
                    s = null;
                }

                if (s != null) {
                    // Style codes are 2 for "italic", 1 for "bold" or "semibold" and 3 for
                    // "bold_italic", with 0 for everything else. That includes "bold italic" with
                    // a space and any weight number such as "500".
                    switch (s) {
                        case "italic":
                            style = 2;
                            break;
                        case "bold":
                        case "semibold":
                            style = 1;
                            break;
                        case "bold_italic":
                            style = 3;
                            break;
                        default:
                            break;
                    }
                }

                Font familyMatch = null;
                // Takes the first table entry of the family, ignoring case. For "svn-gotham" that
                // is ("Regular", "SVN-Gotham"), so its svn_gotham_regular resource is used even
                // when the variant asked for another weight.
                for (Object k : fontTable.keySet()) {
                    if (StringsKt.equals(((Font) k).getFamilyName(), font.getFamilyName(), true)) {
                        familyMatch = (Font) k;
                        break;
                    }
                }

                // An unknown family, such as "Arial" with variant "italic", keeps this resource
                // and gives TextFont(inter_medium, 2, 4).
                int resId = R.font.inter_medium;
                if (familyMatch != null) {
                    Integer fontRes = null;

                    TextItem.TextFont familyFont = (TextItem.TextFont) fontTable.get(familyMatch);
                    if (familyFont != null) fontRes = familyFont.fontResId;

                    if (fontRes != null) {
                        resId = fontRes;
                    }
                }
                // Worked case: family "Oswald" with variant "Bold" has no exact key, gets style 1
                // and takes the first Oswald entry's oswald_medium, which gives
                // TextFont(oswald_medium, 1, 4). This call uses the constructor that takes an int
                // third argument, not the variant-string one used in the table.
                textFont = new TextItem.TextFont(resId, style, 4);
            }
        } else {
            // With no font at all the item uses inter_medium with style code 0.
            textFont = new TextItem.TextFont(R.font.inter_medium, 0, 4);
        }

        String textString = text.toString();
        String content = text.getContent();
        if (content == null) {
            // A null content becomes a shared constant, so the uppercase step below never runs on
            // null.
            content = OMLd.yFLd;
        }
        // All-caps is applied to the stored content here and also passed on as a flag at the end.
        // Both use the same ColorUtils.isTrue test, so they always agree.
        if (ColorUtils.isTrue(text.getAllCaps())) {
            content = content.toUpperCase(Locale.ROOT);
        }
        Float fontSize = text.getFontSize();
        // An absent font size defaults to 16.
        float size = fontSize != null ? fontSize.floatValue() : 16.0F;
        int foregroundColor = ColorUtils.parseColor(text.getForegroundColor());
        Float characterSpacing = text.getCharacterSpacing();
        // An absent character spacing defaults to 0.05, and an absent line spacing defaults to a
        // multiplier of 1.0.
        float letterSpacing = characterSpacing != null ? characterSpacing.floatValue() : 0.05F;
        Float lineSpacing = text.getLineSpacing();
        float lineHeight = lineSpacing != null ? lineSpacing.floatValue() : 1.0F;
        boolean allCaps = ColorUtils.isTrue(text.getAllCaps());
        int backgroundColor = ColorUtils.parseColor(text.getBackgroundColor());
        // The argument order here matches the read order in TextItemCreator: two strings, size,
        // foreground color, gravity, font, letter spacing, line height, background color and the
        // caps flag.
        return new TextItem(textString, content, size, foregroundColor, gravity, textFont, letterSpacing, lineHeight, backgroundColor, allCaps);
    }
}
