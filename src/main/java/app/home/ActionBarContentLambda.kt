/*
 * Renders a limited-deal action area in Compose, choosing one of two composables by the index
 * fixed at construction and handing each the deal and both callbacks unchanged.
 */
package app.home

import androidx.compose.runtime.Composable
import app.deal.LimitedDealContent

class ActionBarContentLambda(
    private val content: LimitedDeal,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val index: Int,
) {
    @Composable
    fun content() {
        // Index 0 goes to the library call; any other value, negatives included, uses
        // LimitedDealContent.
        when (index) {
            0 -> com.bumptech.glide.c_2.i(
                content,
                primaryAction,
                secondaryAction,
            )
            else -> LimitedDealContent(
                content,
                primaryAction,
                secondaryAction,
            )
        }
    }
}
