package app.passport.ui

import app.serialization.BillingPlan
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** The named-argument copy of the save options state. */
fun PassportUiState.copy(
    selectedOption: PlanOption = this.selectedOption,
    billingPlan: BillingPlan? = this.billingPlan,
    template: PassportTemplate? = this.template,
): PassportUiState = PassportUiState(selectedOption, billingPlan, template)

/** The saved state with the "saved" message shown or hidden. */
fun PassportSaveUiState.copyWithShowSavedMessage(showSavedMessage: Boolean): PassportSaveUiState =
    PassportSaveUiState.`copy$default`(this, showSavedMessage)

/** The listener of the save options sheet's buttons (0 close, 1 continue). */
typealias SaveOptionsClickListener = PassportSaveClickListener
