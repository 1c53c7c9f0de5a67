/*
 * Compose pieces of the passport save options: the pro option's header, a feature line, a square
 * sample thumbnail and the free option's template preview. The header and the preview draw from a
 * PassportTemplate. Each image is a classic ImageView inside AndroidView, loaded with Coil and
 * showing a placeholder until the load is done. The factory blocks set fixed view properties once,
 * and the update blocks run again on recomposition so that the image source and the dimming follow
 * the current arguments.
 */
package app.passport.ui

import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.OptionText
import app.serialization.BillingPlan
import coil.load
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The header of the pro option: the pro title with its diamond, the recommended label when
 * [showBadge], the plan's price and the document the photo is made for.
 */
@Composable
internal fun PassportBadgeContent(showBadge: Boolean, planItem: BillingPlan?, template: PassportTemplate) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ProTitleContent(isPro = true)
            // The weighted spacer takes up the free width, which pushes the badge to the row's
            // right end.
            Spacer(modifier = Modifier.weight(1f))
            if (showBadge) {
                Surface(shape = RoundedCornerShape(8.dp), color = Color(0xFFFFD54F)) {
                    RecommendLabel(isSelected = true)
                }
            }
        }
        // With no plan there is no price line at all. A lifetime plan's price is wrapped in the
        // lifetime_price_des text, and any other plan shows its price string as it is.
        planItem?.let { plan ->
            Text(
                text = if (plan.isLifetime()) stringResource(R.string.lifetime_price_des, plan.getPrice()) else plan.getPrice(),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        // Blank parts are dropped before the join so no stray spaces appear: for example ("", "A",
        // "B") becomes "A B".
        Text(
            text = listOf(template.nationFlag, template.documentType, template.sizeText).filter { it.isNotBlank() }.joinToString(" "),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/** One line of the pro option's feature list. */
@Composable
internal fun FeatureItem(text: String) {
    OptionText(text)
}

/** A saved sample image, square, loaded from [uri]. */
@Composable
internal fun SavedImageThumbnail(uri: Uri?, contentDescription: String?, modifier: Modifier = Modifier) {
    // The factory builds the ImageView once. The update block runs on recomposition, so a changed
    // uri is loaded again there.
    AndroidView(
        factory = { context ->
            ImageView(context).apply {
                // CENTER_CROP fills the square and trims whatever overflows it.
                scaleType = ImageView.ScaleType.CENTER_CROP
                this.contentDescription = contentDescription
            }
        },
        update = { view -> view.load(uri) { placeholder(R.drawable.ic_image_place_holder) } },
        modifier = modifier.aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
    )
}

/**
 * The free option's picture: the template's preview, dimmed unless the option is selected, with
 * its size below.
 */
@Composable
internal fun TemplatePreview(isSelected: Boolean, template: PassportTemplate) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The dimming and the image source are set in the update block, so a change in selection
        // takes effect without rebuilding the view. A non-null thumbnail is used in place of
        // previewUrl.
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    // FIT_CENTER shows the whole preview inside the 120 dp box.
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    contentDescription = template.documentType
                }
            },
            update = { view ->
                view.alpha = if (isSelected) 1f else 0.6f
                view.load(template.thumbnail ?: template.previewUrl) { placeholder(R.drawable.ic_image_place_holder) }
            },
            modifier = Modifier.width(120.dp).height(120.dp),
        )
        Text(
            text = template.sizeText,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
