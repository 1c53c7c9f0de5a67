/*
 * Lambda that writes shadow and clip settings into a GraphicsLayerScope. Elevation is multiplied
 * by the scope's density, so 4f at density 2.5 gives a shadowElevation of 10. Both shadow colors
 * arrive as raw Long bits.
 */
package app.painter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

internal class GraphicsLayerBlock(
    private val elevation: Float,
    private val shape: Shape,
    private val clip: Boolean,
    private val ambientShadowColor: Long,
    private val spotShadowColor: Long
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a GraphicsLayerScope throws ClassCastException here.
        val draw = p1 as GraphicsLayerScope
        draw.shadowElevation = draw.density * elevation
        draw.shape = shape
        // Update the clip value; the setter records the change in the flags.
        if (draw.clip != clip) {
            draw.clip = clip
        }
        draw.ambientShadowColor = Color(ambientShadowColor.toULong())
        draw.spotShadowColor = Color(spotShadowColor.toULong())
        return Unit
    }
}
