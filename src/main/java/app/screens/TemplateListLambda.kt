/*
 * Draws one template card per lazy list index, in one of two layouts chosen by kind. Kind 0 gives
 * each card 6 dp of padding. Any other kind fixes the card at 136 by 210 dp and adds a 12 dp
 * spacer after it. Both layouts pass the same click callback and a false flag to TemplateCard, and
 * both run the same skip check before reading the list.
 */
package app.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.norvitra.data.PassportTemplate
import templates.TemplateCard

class TemplateListLambda(
    val templates: List<PassportTemplate>,
    val onTemplateClick: (PassportTemplate) -> Unit,
    val kind: Int,
) : (Any, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        mask: Int,
    ) {
        val m = Modifier
        when (kind) {
            0 -> {
                var dirty = mask
                if ((mask and 0xe) == 0) {
                    dirty = mask or if (composer.changed(scope)) 4 else 2
                }
                if ((mask and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skip recomposition when the inputs did not change
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The index must lie in 0 until templates.size; otherwise this lookup throws
                // IndexOutOfBoundsException.
                val template = templates[index]
                TemplateCard(
                    m.padding(6.dp),
                    template,
                    false,
                    onTemplateClick,
                    composer,
                    390,
                    0,
                )
            }
            else -> {
                var dirty = mask
                if ((mask and 0xe) == 0) {
                    dirty = mask or if (composer.changed(scope)) 4 else 2
                }
                if ((mask and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skip recomposition when the inputs did not change
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val template = templates[index]
                TemplateCard(
                    m.width(136.dp).height(210.dp),
                    template,
                    false,
                    onTemplateClick,
                    composer,
                    6,
                    4,
                )
                Spacer(m.width(12.dp))
            }
        }
    }
}
