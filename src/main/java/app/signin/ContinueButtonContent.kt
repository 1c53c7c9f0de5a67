/*
 * Draws the content of a continue button. A spinning icon appears only while loading, followed by
 * an 8 dp gap and white label text. The label reads as a resend-email prompt when `isResendEmail`
 * is true, and as a plain continue otherwise.
 */
package app.signin

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

@Composable
fun ContinueButtonContent(
    isLoading: Boolean,
    isResendEmail: Boolean,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The transition and spinner exist only while `isLoading` is true. When it is false, the
        // spacer still comes before the text, so the label keeps its 8 dp offset either way.
        if (isLoading) {
            // Spinner icon rotating a full turn every second
            val infiniteTransition = rememberInfiniteTransition(label = "loading_dialog")
            // The angle rises linearly from 0 to 360 over 1000 ms and then restarts, so at 250 ms
            // the icon is turned 90 degrees.
            val angle by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
                label = "loading_dialog",
            )
            // `Color.Unspecified` leaves the drawable's own colours untinted, and the null
            // description marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_spinner),
                contentDescription = null,
                modifier = Modifier.rotate(angle),
                tint = Color.Unspecified,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = when {
                // `isResendEmail` alone picks the label, so the loading state never changes the
                // text.
                isResendEmail -> stringResource(R.string.auth_button_resend_email)
                else -> stringResource(R.string.common_button_continue)
            },
            color = Color.White,
        )
    }
}
