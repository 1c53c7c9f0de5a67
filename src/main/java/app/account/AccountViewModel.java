package app.account;

import androidx.lifecycle.ViewModel;

import app.billing.SubscriptionSyncer;

import com.facebook.appevents.k_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzx;

import lists.ListUtils;

import config.Settings2;

import java.util.List;

import flows.MutableStateFlow;
import flows.StateFlowFactory;

import auth.UserInfo;

import util.Coroutines;
import util.Intrinsics;

/**
 * Holds the account screen state. On creation it fills the state from the signed-in user, then
 * starts three observers.
 */
public final class AccountViewModel extends ViewModel {
    public final SubscriptionSyncer savedState;
    public final MutableStateFlow uiState;

    public AccountViewModel(SubscriptionSyncer savedState) {
        this.savedState = savedState;
        // Starts from an all-empty state, so the flow always holds a value.
        this.uiState = StateFlowFactory.create(new UiState(null, null, null, false, false, null));
        FirebaseAuth auth = FirebaseAuth.getInstance(Settings2.get("sign_in_firebase"));
        Intrinsics.checkNotNullExpressionValue(auth, "getInstance(...)");
        // With no signed-in user, username and email stay null.
        FirebaseUser user = auth.f;
        String email = null;
        if (user != null) {
            String str = ((zzx) user).b.e;
            if (str != null) {
                // An empty email string counts as missing.
                if (str.length() > 0) {
                    email = str;
                }
            }
            // Without an own email, the entry at index 1 of the provider list is used
            if (email == null) {
                List providers = user.D0();
                // getOrNull gives null when the list has fewer than two entries, and the email
                // then stays null.
                UserInfo info2 = providers != null ? (UserInfo) ListUtils.getOrNull(1, providers) : null;
                if (info2 != null) {
                    email = info2.getEmail();
                }
            }
        }
        String str = user != null ? user.getDisplayName() : null;
        MutableStateFlow mutableStateFlow = this.uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            UiState uiState2 = (UiState) value;
            // Mask 60 keeps expiredDate, the flags and the url, and replaces only username and
            // email. The observers launch only after this write succeeds.
            if (mutableStateFlow.compareAndSet(value, UiState.copy(uiState2, str, email, null, false, false, null, 60))) {
                Coroutines.launch(k_2.x(this), null, 0, new ObserveAccountLambda(this, null), 3);
                Coroutines.launch(k_2.x(this), null, 0, new ObserveSubscriptionLambda(this, null), 3);
                Coroutines.launch(k_2.x(this), null, 0, new ObserveExpiryLambda(this, null), 3);
                return;
            }
        }
    }
}
