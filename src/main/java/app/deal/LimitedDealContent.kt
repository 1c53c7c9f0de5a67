/*
 * Draws the limited-deal offer as a dialog card in Compose. The card keeps one countdown state per
 * deal, seeded from the deal's remaining seconds at the current clock and driven by CountdownLoop
 * inside a LaunchedEffect keyed on the same deal, so passing a new deal restarts both. The banner,
 * price and time-left texts read the deal and that state, and the two buttons only forward taps to
 * the caller's callbacks.
 */
package app.deal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.CountdownLoop
import app.home.LimitedDeal
import ixvelio.app.remove.R

/**
 * The limited deal as a dialog card: the offer, the plan's price, the time left (counting down
 * each second) and two actions, [onClaim] (open the plans with the deal) and [onClose].
 */
@Composable
fun LimitedDealContent(
    deal: LimitedDeal,
    onClaim: () -> Unit,
    onClose: () -> Unit,
) {
    // Keyed on deal, so recompositions with the same deal keep the value the loop has written
    // instead of rereading the clock, while a different deal seeds a fresh count.
    val countdown = remember(deal) { mutableLongStateOf(deal.remainingSeconds(System.currentTimeMillis())) }
    // The count only shows the time left; home ends the deal itself when it runs out.
        LaunchedEffect(deal) { CountdownLoop({}, countdown).run() }
    // The test tag lets UI tests find the popup; children are centred and spaced 8dp apart.
    Column(
        modifier = Modifier
            .testTag("limited_deal_popup")
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(20.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFF77FFE7), Color(0xFF2871FF), Color(0xFFE64FFF))),
                    RoundedCornerShape(12.dp),
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A discountPercent of 0 or below falls back to the title string, so the banner only
            // shows the discount text for a positive percent.
            Text(
                text = if (deal.discountPercent > 0) stringResource(R.string.home_limited_deal_discount, deal.discountPercent)
                else stringResource(R.string.home_limited_deal_title),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // The title line is shown in every case, so a deal without a discount shows the title both
        // in the banner and here.
        Text(stringResource(R.string.home_limited_deal_title), style = MaterialTheme.typography.titleMedium)
        Text(
            stringResource(R.string.home_limited_deal_price, deal.price),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        // Reading countdown.longValue here makes this text recompose each time the loop writes a
        // new value.
        Text(
            stringResource(R.string.home_limited_deal_ends_in, LimitedDeal.formatCountdown(countdown.longValue)),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.error,
        )
        Spacer(Modifier.height(4.dp))
        // The card never dismisses itself; the caller decides what claiming and closing do.
        Button(onClick = onClaim, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.home_limited_deal_claim))
        }
        TextButton(onClick = onClose) {
            Text(stringResource(R.string.common_close))
        }
    }
}
