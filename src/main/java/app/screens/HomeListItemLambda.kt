/*
 * Renders either one entry of a lazy list or one navigation destination, depending on kind. The
 * three captures are untyped and each branch casts them differently, so callers must pass them in
 * the matching order. Kind 0 expects a list of strings, the selected string and a selection
 * callback. Any other kind expects a click callback, a ScreenState and a NavHostController.
 */
package app.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import destination.DestinationScreen
import selection.SelectableTextItem
import state.ScreenState

class HomeListItemLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val kind: Int,
) : (Any, Any, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        second: Any,
        composer: Composer,
        mask: Int,
    ) {
        when (kind) {
            0 -> {
                val index = second as Int
                var dirty = mask
                // The composer compares a value itself only when the caller left that slot's bits
                // empty, marking 4 for changed or 2 for unchanged on scope, and 32 or 16 on index.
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
                val item = (firstCapture as List<String>)[index]
                // An item shows as selected only when it equals the second capture, so with a null
                // second capture no item is selected.
                SelectableTextItem(item, item == secondCapture, thirdCapture as (String) -> Unit, composer, 0)
                Spacer(Modifier.width(8.dp))
            }
            else -> {
                DestinationScreen(
                    firstCapture as () -> Unit,
                    androidx.navigation.compose.r_2(thirdCapture as NavHostController, 3),
                    secondCapture as ScreenState,
                    null,
                    composer,
                    512,
                    8,
                )
            }
        }
    }
}
