/*
 * Handles a layout size report for Obj2. The new size is compared with the owner's lastSize, which
 * is overwritten on every call, so the comparison must come before the store. Only a real change
 * resizes the eight edge effects, then redraws the layer and updates the offset.
 */
package app.ui2

import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class SizeChangeLambda(val owner: Obj2) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val packed = (o as IntSize).packedValue
        val size = (o as IntSize).toSize()
        val owner = this.owner
        val changed = size != owner.lastSize
        owner.lastSize = (o as IntSize).toSize()
        if (changed) {
            // Packed value holds width in the high 32 bits and height in the low 32 bits
            val width = (packed shr 32).toInt()
            // For a 1080 by 1920 size, these shifts give a width of 1080 and a height of 1920.
            val height = (packed and 0xffffffffL).toInt()
            owner.topEffect.setSize(width, height)
            owner.bottomEffect.setSize(width, height)
            // The left and right effects take height and width swapped, unlike the top and bottom
            // pairs.
            owner.leftEffect.setSize(height, width)
            owner.rightEffect.setSize(height, width)
            owner.topEffectNegation.setSize(width, height)
            owner.bottomEffectNegation.setSize(width, height)
            owner.leftEffectNegation.setSize(height, width)
            owner.rightEffectNegation.setSize(height, width)
        }

        if (changed) {
            owner.drawToLayer()
            owner.updateOffset()
        }

        return Unit
    }
}
