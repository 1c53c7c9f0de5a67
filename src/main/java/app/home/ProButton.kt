package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * The "PRO" pill of home's title bar: a diamond tinted [tint] and the label in [contentColor] on
 * [containerColor] (colors as ARGB longs). A tap runs [onClick].
 */
@Composable
fun ProButton(
    containerColor: Long,
    contentColor: Long,
    modifier: Modifier,
    textStyle: TextStyle,
    tint: Long,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .testTag("home_pro_button")
            .clip(RoundedCornerShape(50))
            .background(Color(containerColor.toInt()))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_pro_title_diamond),
            contentDescription = null,
            tint = Color(tint.toInt()),
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(text = stringResource(R.string.home_button_pro), style = textStyle, color = Color(contentColor.toInt()))
    }
}
