/*
 * Wraps one composable call as an invocable object, storing colors as Long values along with a
 * modifier, text style, tint and click callback, and forwarding all six unchanged on each invoke.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class FeatureContentLambda(
    private val containerColor: Long,
    private val contentColor: Long,
    private val modifier: Modifier,
    private val textStyle: TextStyle,
    private val tint: Long,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        com.bumptech.glide.c_2.b(
            containerColor,
            contentColor,
            modifier,
            textStyle,
            tint,
            onClick,
        )
    }
}
