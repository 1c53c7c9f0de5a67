/*
 * Supplies the content of a Compose button row as a reusable object, where an integer variant set
 * at construction picks what content() draws on each composition. Variant 0 draws the subscribe
 * label centered over a full-size horizontal gradient, 1 draws that label alone, 2 draws a black
 * plus icon followed by fixed text, and any other value falls back to the floating home button
 * string. The companion object keeps shared instances for variants 0 to 2.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

class ButtonContentLambda(private val variant: Int) {

    @Composable
    fun content(scope: RowScope) {
        when (variant) {
            // fillMaxSize lets the gradient cover all the space the row gives it, so the label is
            // centered across the whole button rather than over its own width.
            0 -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF77FFE7),
                                Color(0xFF2871FF),
                                Color(0xFFE64FFF),
                                Color.Black.copy(alpha = 0.1f),
                            )
                        )
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    stringResource(R.string.premium_plan_subscribe_button),
                    style = MaterialTheme.typography.subtitle2,
                )
            }

            // Same text and style as variant 0, but with no background or alignment box of its
            // own.
            1 -> Text(
                stringResource(R.string.premium_plan_subscribe_button),
                style = MaterialTheme.typography.subtitle2,
            )
            2 -> Row(verticalAlignment = Alignment.CenterVertically) {
                // With a null contentDescription, accessibility services read only the text beside
                // the icon.
                Icon(
                    painter = painterResource(R.drawable.ic_plus_black_24dp),
                    contentDescription = null,
                    tint = Color.Black,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text("Start Editing")
            }

            else -> Text(stringResource(R.string.home_button_floating))
        }
    }

    /**
     * Only variants 0, 1 and 2 have shared instances; the fallback text is reached by constructing
     * with any other value, such as 3.
     */
    companion object {
        val premiumSubscribe = ButtonContentLambda(0)
        val subscribeLabel = ButtonContentLambda(1)
        val startEditing = ButtonContentLambda(2)
    }
}
