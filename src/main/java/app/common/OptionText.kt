/*
 * Draws one check-marked line of a card's feature list. The check is a 16 dp icon and the text
 * uses the theme's medium body style. The two sit side by side, centred vertically, 8 dp apart.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One line of an option's feature list: a check mark followed by [text]. */
@Composable
fun OptionText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the Row, so padding or width it sets apply to the whole line.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null contentDescription makes screen readers skip the mark and read only the text. The
        // tint follows LocalContentColor, so the mark takes the colour of the surrounding card.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalContentColor.current,
        )
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
