/*
 * Provides two small title pieces. One is a semibold recommend label whose text color flips with
 * selection. The other is a row with the app name that appends a diamond icon only when isPro is
 * true.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

@Composable
internal fun RecommendLabel(isSelected: Boolean) {
    Text(
        text = stringResource(R.string.recommend),
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        color = if (isSelected) Color.Black else Color.White,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun ProTitleContent(isPro: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.app_name),
            color = Color.White,
        )
        if (isPro) {
            // A null contentDescription marks the icon as decorative for accessibility.
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(R.drawable.ic_pro_title_diamond),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = Color.Unspecified,
            )
        }
    }
}
