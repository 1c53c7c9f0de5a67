/*
 * Holds the account screen's UiState in a MutableStateFlow, seeded from the user currently signed
 * in through the Firebase app named "sign_in_firebase". The constructor fills in the display name
 * and an email, then launches three observer coroutines in the view model scope. The other lambdas
 * in this package each replace single fields of the same flow through UiState.copy, retrying
 * compareAndSet until no concurrent write has slipped in between the read and the swap.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import app.billing.SubscriptionSyncer;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.collections.CollectionsKt;

import com.google.firebase.FirebaseApp;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.google.firebase.auth.UserInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class AccountViewModel extends ViewModel {
    /**
     * Subscription syncer passed in by the caller; the constructor only stores it and never reads
     * it.
     */
    public final SubscriptionSyncer savedState;
    /**
     * Single shared source of the screen state; the writers shown here always swap in a whole new
     * UiState instead of changing an existing one.
     */
    public final MutableStateFlow uiState;

    public AccountViewModel(SubscriptionSyncer savedState) {
        this.savedState = savedState;
        // Starts with every field null or false, so the screen has a defined value before the user
        // data below is read.
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(null, null, null, false, false, null));
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
        Intrinsics.checkNotNullExpressionValue(auth, "getInstance(...)");
        FirebaseUser user = auth.getCurrentUser();
        String email = null;
        if (user != null) {
            String str = user.getEmail();
            if (str != null) {
                // An empty email counts as missing, so the provider fallback below also covers ""
                // addresses.
                if (str.length() > 0) {
                    email = str;
                }
            }
            // Without an own email, the entry at index 1 of the provider list is used
            if (email == null) {
                List providers = user.getProviderData();
                UserInfo info2 = providers != null ? (UserInfo) CollectionsKt.getOrNull(providers, 1) : null;
                if (info2 != null) {
                    email = info2.getEmail();
                }
            }
        }
        // The display name is taken as is, so it may be null or empty.
        String str = user != null ? user.getDisplayName() : null;
        MutableStateFlow mutableStateFlow = this.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            UiState uiState2 = (UiState) value;
            // Mask 60 (4+8+16+32) keeps expiredDate, hasSubscription, statusFlag and
            // updatePaymentUrl and replaces only username and email; if another writer changed the
            // flow between getValue and compareAndSet, the loop reads the new value and tries
            // again.
            if (mutableStateFlow.compareAndSet(value, UiState.copy(uiState2, str, email, null, false, false, null, 60))) {
                // The coroutines start only after the first state is written, and exactly once,
                // because the loop returns right after the successful swap.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveAccountLambda(this, null));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSubscriptionLambda(this, null));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveExpiryLambda(this, null));
                return;
            }
        }
    }
}
