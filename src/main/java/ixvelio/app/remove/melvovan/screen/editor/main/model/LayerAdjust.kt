/*
 * Pairs an adjustment id with a float value; @Keep retains the class through code shrinking.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.model

import androidx.annotation.Keep

@Keep
data class LayerAdjust(
    val id: String,
    val value: Float
)
