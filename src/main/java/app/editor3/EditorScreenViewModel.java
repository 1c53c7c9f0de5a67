package app.editor3;

import android.content.Context;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.core2.ColorUtils;
import ho.b2_2;
import ko.c2_2;
import ko.s1_2;
import ko.u1_2;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Base for editor screens that exposes the remaining credit count as a read-only state. The count
 * is derived from availableCounter.
 */
public abstract class EditorScreenViewModel extends BaseViewModel {

    public abstract String getScreenTitle();

    public final ko.k1_2 credits;

    public EditorScreenViewModel(BitmapSaver bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call) {
        super(bitmapHandler, subscriptionRepository, context, call);
        c2_2 counterState = this.availableCounter;
        // The shared state starts at 0, so hasNoCredits() reports true until CreditsFlow delivers
        // its first value.
        CreditsFlow creditFlow = new CreditsFlow(counterState, this, 0);
        // Shares the credit count as a state flow in the view model scope, starting at 0.
        ho.e0_2 scope = com.facebook.appevents.k_2.x(this);
        u1_2 started = s1_2.b;
        Integer initialValue = 0;
        s4.r_2 sharingConfig = uj.b0_2.n(creditFlow);
        c2_2 state = ko.p1_2.c(initialValue);
        hl.k_2 sharingContext = (hl.k_2) sharingConfig.d_4;
        ko.h_2 upstream = (ko.h_2) sharingConfig.b;
        int start;
        // The start value depends only on whether started equals s1_2.a.
        if (uj.q1_2.f(started, s1_2.a)) {
            start = 1;
        } else {
            start = 4;
        }
        ko.b1_2 sharingBlock = new ko.b1_2(started, upstream, state, initialValue, null);
        hl.k_2 coroutineContext = uj.b0_2.L(scope, sharingContext);
        ho.a_2 coroutine;
        if (start == 2) {
            coroutine = new ho.u1_2(coroutineContext, sharingBlock);
        } else {
            coroutine = new b2_2(coroutineContext, true);
        }
        coroutine.k0(start, coroutine, sharingBlock);
        // credits wraps the same state that sharingBlock writes to, so readers see every value it
        // shares.
        this.credits = new ko.k1_2(state);
    }

    /**
     * True when the credit count is zero or below, for example 0 or -2. A count of 3 gives false.
     * A null value passes null to ColorUtils.isTrue instead of a Boolean.
     */
    public final boolean hasNoCredits() {
        Number value = (Integer) this.credits.a.getValue();
        return ColorUtils.isTrue(value != null ? Boolean.valueOf(value.intValue() <= 0) : null);
    }
}
