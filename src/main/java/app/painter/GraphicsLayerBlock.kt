package app.painter

import app.lambda.a0_2
import app.lambda.m0_2
import app.lambda.p0_2
import kotlin.jvm.internal.Lambda

internal class GraphicsLayerBlock(
    private val elevation: Float,
    private val shape: p0_2,
    private val clip: Boolean,
    private val ambientShadowColor: Long,
    private val spotShadowColor: Long
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val draw = p1 as a0_2 as m0_2
        // Elevation is multiplied by the scope density before it is set.
        draw.g(draw.r.density * elevation)
        draw.i(shape)
        // Update the clip value and record the change in the flags.
        if (draw.p != clip) {
            draw.a = draw.a or 0x4000
            draw.p = clip
        }
        draw.b(ambientShadowColor)
        draw.j(spotShadowColor)
        return Unit
    }
}
