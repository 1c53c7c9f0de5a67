/*
 * Turns one PassportUiState into the sheet's price line and writes it to the bound price TextView.
 * The cases are checked in order. No billing plan gives an empty line. The FREE option gives the
 * ad prompt. A lifetime plan gives its price. A free-trial plan gives the trial length and a price
 * with a title-cased unit. Any other plan gives "price / period". PriceStateCollector runs it for
 * each emitted state.
 */
package app.passport.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.widget.TextView;

import app.serialization.BillingPlan;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.R;

import kotlin.text.CharsKt;

public final class PriceTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final SaveOptionsSheet $fragment;

    public PriceTextUpdater(SaveOptionsSheet saveOptionsSheet, Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = saveOptionsSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        PriceTextUpdater priceTextUpdater = new PriceTextUpdater(this.$fragment, continuation2);
        // The emitted state arrives as the first argument of create and is kept here, because
        // invokeSuspend receives only the resume value.
        priceTextUpdater.state = obj;
        return priceTextUpdater;
    }

    @Override // ql.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PriceTextUpdater) create((PassportUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PassportUiState passportUiState = (PassportUiState) this.state;
        int mode = SaveOptionsSheet.DEFAULT_MODE;
        SaveOptionsSheet saveOptionsSheet = this.$fragment;
        TextView textView = (TextView) saveOptionsSheet.requireBinding().price;
        BillingPlan billingPlan = passportUiState.billingPlan;
        // The null-plan check comes first, so with no plan the line is cleared even when FREE is
        // selected.
        if (billingPlan == null) {
            string = null;
        } else if (passportUiState.selectedOption == PlanOption.FREE) {
            string = saveOptionsSheet.getString(R.string.watch_an_ads_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else if (billingPlan.isLifetime()) {
            string = saveOptionsSheet.getString(R.string.lifetime_price_des, billingPlan.getPrice());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else if (billingPlan.isFreeTrial()) {
            Resources resources = saveOptionsSheet.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            String trialText = BillingPeriods.format(resources, billingPlan.getTrialLength());
            String trialPrice = billingPlan.getTrialPrice();
            String periodUnit = billingPlan.getPeriodUnit();
            // The guard keeps charAt(0) and substring(1) off an empty unit. A non-empty unit gets
            // its first char passed through CharsKt.titlecase with the default locale, then rejoined with the
            // rest.
            if (periodUnit.length() > 0) {
                char charAt = periodUnit.charAt(0);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String rest = periodUnit.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                periodUnit = String.valueOf(CharsKt.titlecase(charAt, locale)) + rest;
            }
            // For a unit "month", the third format argument becomes the trial price followed by "
            // Month".
            string = saveOptionsSheet.getString(R.string.premium_plan_prompt_free_trial, trialText, trialPrice + " " + periodUnit);
            Intrinsics.checkNotNull(string);
        } else {
            Resources resources2 = saveOptionsSheet.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
            String periodText = BillingPeriods.format(resources2, billingPlan.getPeriodLength());
            // An empty formatted period falls back to the raw unit. For example, price "4.99" with
            // empty period text and unit "week" gives "4.99 / week".
            string = periodText.length() > 0 ? periodText : billingPlan.getPeriodUnit();
            string = billingPlan.getPrice() + " / " + string;
        }
        // Only the no-plan branch leaves string null. It is replaced with "" so the TextView is
        // cleared.
        if (string == null) {
            string = "";
        }
        textView.setText(string);
        return Unit.INSTANCE;
    }
}
