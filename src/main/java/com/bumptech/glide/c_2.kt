package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.CountdownLoop
import app.home.LimitedDeal
import ixvelio.app.remove.R
import app.melvovan.ImageParts

/**
 * Home's own composables, under the name the home code calls them by.
 */
object c_2 {

    /**
     * The limited deal as the banner at the bottom of home: the offer and the time it has left;
     * tapping it calls [onClick], the close button [onClose]. The banner closes itself when the
     * countdown reaches zero.
     */
    @Composable
    fun i(deal: LimitedDeal, onClick: () -> Unit, onClose: () -> Unit) {
        val countdown = remember(deal) { mutableLongStateOf(deal.remainingSeconds(System.currentTimeMillis())) }
        // The count only shows the time left; home ends the deal itself when it runs out.
        LaunchedEffect(deal) { CountdownLoop({}, countdown).run() }
        Row(
            modifier = Modifier
                .testTag("limited_deal_banner")
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFF2871FF), Color(0xFFE64FFF))),
                    RoundedCornerShape(14.dp),
                )
                .clickable(onClick = onClick)
                .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (deal.discountPercent > 0) stringResource(R.string.home_limited_deal_discount, deal.discountPercent)
                    else stringResource(R.string.home_limited_deal_title),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = stringResource(R.string.home_limited_deal_ends_in, LimitedDeal.formatCountdown(countdown.longValue)),
                    color = Color.White.copy(alpha = 0.85f),
                )
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close), tint = Color.White)
            }
        }
    }

    /**
     * The premium pill of home's top bar: a star and the PRO label on [containerColor], in
     * [contentColor] with the star tinted [tint] (colours as ARGB longs).
     */
    @Composable
    fun b(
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
                .background(Color(containerColor.toInt()), RoundedCornerShape(50))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(Icons.Filled.Star, contentDescription = null, tint = Color(tint.toInt()), modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text(stringResource(R.string.home_button_pro), color = Color(contentColor.toInt()), style = textStyle)
        }
    }

    /** The image [file] as the multipart form part [name] of an upload. */
    @JvmStatic
    fun c0(file: java.io.File, name: String): okhttp3.MultipartBody.Part = ImageParts.of(file, name)
}
