package app.editor3;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import android.content.Context;

import api.integrity.ApiService;
import app.billing.BitmapSaver;
import app.core2.ColorUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Base for editor screens that exposes the remaining credit count as a read-only state. The count
 * is derived from availableCounter.
 */
public abstract class EditorScreenViewModel extends BaseViewModel {

    public abstract String getScreenTitle();

    public final StateFlow credits;

    public EditorScreenViewModel(BitmapSaver bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiService call) {
        super(bitmapHandler, subscriptionRepository, context, call);
        MutableStateFlow counterState = this.availableCounter;
        // The shared state starts at 0, so hasNoCredits() reports true until CreditsFlow delivers
        // its first value.
        MappedFlow creditFlow = new MappedFlow(counterState, this, 0);
        // Shares the credit count as a state flow in the view model scope, starting at 0.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getLazily();
        Integer initialValue = 0;
        // credits is the state that stateIn keeps up to date from creditFlow, so readers see
        // every value it shares.
        this.credits = FlowKt.stateIn(creditFlow, scope, started, initialValue);
    }

    /**
     * True when the credit count is zero or below, for example 0 or -2. A count of 3 gives false.
     * A null value passes null to ColorUtils.isTrue instead of a Boolean.
     */
    public final boolean hasNoCredits() {
        Number value = (Integer) this.credits.getValue();
        return ColorUtils.isTrue(value != null ? Boolean.valueOf(value.intValue() <= 0) : null);
    }

    /** The saves left for this screen's tool, as a state (credits). */
    public final StateFlow getSaveCount() {
        return credits;
    }
}
