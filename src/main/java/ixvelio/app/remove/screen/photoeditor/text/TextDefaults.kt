/*
 * Supplies the text tool's fixed choices: twelve hex colours for the colour row, and menu(), which
 * builds a StickerList of three tabs. The shared recently-used tab comes first, then the basic and
 * label style sets. menu() builds new lists on each call, so each caller gets its own instances.
 */
package ixvelio.app.remove.screen.photoeditor.text

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import editor.sticker.StickerList
import editor.sticker.TabDefaults
import editor.sticker.TextTab
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

/** The text styles the text tool offers, by tab (recently used first). */
object TextDefaults {

    /** The colours of the text colour row. */
    @JvmField
    val colors: List<String> = listOf(
        "#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50",
        "#00BCD4", "#2196F3", "#3F51B5", "#9C27B0", "#E91E63", "#795548",
    )

    @JvmStatic
    fun menu(): StickerList {
        // Plain styles in white, black, bold and italic, all centred; the bold one is larger at 32
        // against 28.
        val basic = listOf(
            TextStyleBuilder("basic_white", 28f, Color.WHITE, Gravity.CENTER),
            TextStyleBuilder("basic_black", 28f, Color.BLACK, Gravity.CENTER),
            TextStyleBuilder("basic_bold", 32f, Color.WHITE, Gravity.CENTER, typeface = Typeface.BOLD),
            TextStyleBuilder("basic_italic", 28f, Color.WHITE, Gravity.CENTER, typeface = Typeface.ITALIC),
        )
        // Label styles put the text on a solid background or underline it; the red label uses the
        // same #F44336 as the colour row.
        val label = listOf(
            TextStyleBuilder("label_dark", 24f, Color.WHITE, Gravity.CENTER, backgroundColor = Color.BLACK),
            TextStyleBuilder("label_light", 24f, Color.BLACK, Gravity.CENTER, backgroundColor = Color.WHITE),
            TextStyleBuilder("label_red", 24f, Color.WHITE, Gravity.CENTER, backgroundColor = Color.parseColor("#F44336"), typeface = Typeface.BOLD),
            TextStyleBuilder("label_underline", 26f, Color.WHITE, Gravity.CENTER, paintFlag = Paint.UNDERLINE_TEXT_FLAG),
        )
        return StickerList(listOf(
            TabDefaults.recentUsedTab,
            TextTab(R.string.editor_text_tab_basic, basic, "basic"),
            TextTab(R.string.editor_text_tab_label, label, "label"),
        ))
    }
}
