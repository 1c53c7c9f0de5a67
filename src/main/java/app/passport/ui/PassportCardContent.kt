/*
 * Draws a plan card inside a column: a colored header with rounded top corners that holds the
 * badge content, two columns of feature labels, a faint divider, and a row of saved image
 * thumbnails. The parts are stacked in one full-width column that ends with an 8dp spacer.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.serialization.BillingPlan
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * containerColor is a packed Compose color value passed straight to Color(), and savedImages sets
 * how many thumbnails the bottom row shows.
 */
@Composable
fun ColumnScope.PassportCardContent(
    containerColor: ULong,
    showBadge: Boolean,
    planItem: BillingPlan?,
    template: PassportTemplate,
    savedImages: List<SaveImageResult>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the two top corners are rounded by 16dp, so the bottom edge of the header stays
        // square.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = Color(containerColor),
        ) {
            PassportBadgeContent(
                showBadge = showBadge,
                planItem = planItem,
                template = template
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // Both columns use weight 1f, so the padded row's width is split evenly between the
            // two pairs of feature labels.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                FeatureItem(text = stringResource(R.string.hd_photo))
                Spacer(modifier = Modifier.height(8.dp))
                FeatureItem(text = stringResource(R.string._3_variants_bg))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                FeatureItem(text = stringResource(R.string.ready_to_print))
                Spacer(modifier = Modifier.height(8.dp))
                FeatureItem(text = stringResource(R.string.ready_to_submit))

            }
        }
        // A 1dp line in black at 4% alpha, padded like the rows around it.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(1.dp),
            color = Color.Black.copy(alpha = 0.04f),
        )
        // Each thumbnail has weight 1f, so the images share the row equally; three images each get
        // a third of the width left after the two 8dp gaps. An empty list leaves a padded, empty
        // row.
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()) {
            savedImages.forEachIndexed { i, result ->
                SavedImageThumbnail(
                    uri = result.savedUri,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
                // Puts the 8dp gap only between thumbnails: with three images, indexes 0 and 1 get
                // a spacer and index 2 does not.
                if (i != savedImages.size - 1)
                    Spacer(modifier = Modifier.width(8.dp))
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
