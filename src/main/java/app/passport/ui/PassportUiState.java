/*
 * Immutable value for the plan choice: the selected PlanOption, which may not be null, plus an
 * optional BillingPlan and PassportTemplate. copy$default builds a changed copy. equals and
 * hashCode cover all three fields, so a state flow treats an unchanged copy as equal.
 */
package app.passport.ui;

import kotlin.jvm.internal.Intrinsics;
import app.serialization.BillingPlan;

import ixvelio.app.remove.norvitra.data.PassportTemplate;


public final class PassportUiState {
    public final BillingPlan billingPlan;
    public final PlanOption selectedOption;
    public final PassportTemplate template;

    public PassportUiState(PlanOption planOption, BillingPlan billingPlan, PassportTemplate passportTemplate) {
        Intrinsics.checkNotNullParameter(planOption, "selectedOption");
        this.selectedOption = planOption;
        this.billingPlan = billingPlan;
        this.template = passportTemplate;
    }

    /**
     * Each set bit keeps the current value instead of the argument: 1 for selectedOption, 2 for
     * billingPlan, 4 for template. For example, mask 5 keeps the option and template and takes
     * only the passed billingPlan, even if it is null.
     */
    public static PassportUiState copy$default(PassportUiState passportUiState, PlanOption planOption, BillingPlan billingPlan, PassportTemplate passportTemplate, int i) {
        if ((i & 1) != 0) {
            planOption = passportUiState.selectedOption;
        }
        if ((i & 2) != 0) {
            billingPlan = passportUiState.billingPlan;
        }
        if ((i & 4) != 0) {
            passportTemplate = passportUiState.template;
        }
        passportUiState.getClass();
        // The option is checked after masking, so a null option with bit 1 clear fails here.
        Intrinsics.checkNotNullParameter(planOption, "selectedOption");
        return new PassportUiState(planOption, billingPlan, passportTemplate);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportUiState)) {
            return false;
        }
        PassportUiState passportUiState = (PassportUiState) obj;
        if (this.selectedOption != passportUiState.selectedOption) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingPlan, passportUiState.billingPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.template, passportUiState.template)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The constructor check keeps selectedOption non-null, so it is hashed without a null
        // guard, unlike the other two fields.
        int hashCode = this.selectedOption.hashCode() * 31;
        BillingPlan billingPlan = this.billingPlan;
        int hashCode2 = (hashCode + (billingPlan == null ? 0 : billingPlan.hashCode())) * 31;
        PassportTemplate passportTemplate = this.template;
        return hashCode2 + (passportTemplate != null ? passportTemplate.hashCode() : 0);
    }

    public final String toString() {
        return "UiState(selectedOption=" + this.selectedOption + ", billingPlan=" + this.billingPlan + ", template=" + this.template + ")";
    }
}
