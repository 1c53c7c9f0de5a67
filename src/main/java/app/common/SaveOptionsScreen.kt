/*
 * Shows a passport photo's two save choices as stacked tappable cards, pro above free, 12 dp
 * apart. The choice is not held here. A tap reports a PlanOption through onOptionSelected, and the
 * caller passes the chosen one back as selectedOption. That value sets each card's border and
 * colours.
 */
package app.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.passport.ui.PassportCardContent
import app.passport.ui.PlanOption
import app.passport.ui.PreviewCardContent
import app.serialization.BillingPlan
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The save options of a passport photo: the pro option (full quality, the saved sample images) and
 * the free option (a preview), each a card; a tap selects it through [onOptionSelected]. Without a
 * template nothing is shown.
 */
@Composable
fun SaveOptionsScreen(
    template: PassportTemplate?,
    selectedOption: PlanOption,
    billingPlan: BillingPlan?,
    onOptionSelected: (PlanOption) -> Unit,
    demoImages: List<SaveImageResult> = emptyList(),
) {
    // Returning before any layout means a missing template takes no space at all.
    if (template == null) return
    Column(modifier = Modifier.fillMaxWidth()) {
        OptionCard(selected = selectedOption == PlanOption.PRO, onClick = { onOptionSelected(PlanOption.PRO) }) {
            // The header colour is passed as its packed value, not as a Color. It turns from
            // HEADER to SELECTED_HEADER when PRO is picked.
            PassportCardContent(
                containerColor = (if (selectedOption == PlanOption.PRO) SELECTED_HEADER else HEADER).value,
                showBadge = true,
                planItem = billingPlan,
                template = template,
                savedImages = demoImages,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        OptionCard(selected = selectedOption == PlanOption.FREE, onClick = { onOptionSelected(PlanOption.FREE) }) {
            // The free card marks selection twice: a light blue container instead of light grey,
            // and the isSelected flag.
            PreviewCardContent(
                containerColor = if (selectedOption == PlanOption.FREE) Color(0xFFE3F2FD) else Color(0xFFF5F5F5),
                isSelected = selectedOption == PlanOption.FREE,
                template = template,
            )
        }
    }
}

@Composable
private fun OptionCard(selected: Boolean, onClick: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    // The whole card is clickable. A selected card gets a 2 dp border in SELECTED_HEADER. Any
    // other card gets a 1 dp border of black at alpha 0x1F, about 12%.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) SELECTED_HEADER else Color(0x1F000000)),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = content,
    )
}

/**
 * SELECTED_HEADER serves both the selected pro header and the selected border of either card.
 */
private val HEADER = Color(0xFF5C6BC0)
private val SELECTED_HEADER = Color(0xFF2979FF)
