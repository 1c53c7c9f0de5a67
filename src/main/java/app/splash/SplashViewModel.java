package app.splash;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.ads.AdsManager;
import app.billing.HomeBannerPrefetcher;
import app.billing.SubscriptionSyncer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.tasks.TasksKt;

/**
 * The splash's state: whether it is loading, the outcome that NavigationCollector turns into
 * navigation, and the services SplashFlow runs. load refreshes the signed-in user of the sign-in
 * app and then releases the sign-in wait; reset signs out a session that could not be verified.
 */
public class SplashViewModel extends ViewModel {

    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(false);

    public final MutableStateFlow<AppState> appState = StateFlowKt.MutableStateFlow(null);

    public final SubscriptionSyncer subscriptionSyncer;

    public final HomeBannerPrefetcher bannerPrefetcher;

    public final AdsManager adsManager;

    /** Completed once load has looked at the signed-in user, whatever it found. */
    public final CompletableDeferred<Unit> signInDone = CompletableDeferredKt.CompletableDeferred(null);

    public SplashViewModel(SubscriptionSyncer subscriptionSyncer, HomeBannerPrefetcher bannerPrefetcher, AdsManager adsManager) {
        this.subscriptionSyncer = subscriptionSyncer;
        this.bannerPrefetcher = bannerPrefetcher;
        this.adsManager = adsManager;
    }

    static FirebaseAuth signInAuth() {
        return FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
    }

    /**
     * Reloads the signed-in user, if any, so that its state is current, then completes signInDone.
     * A failed reload leaves the user as it was: verifySession decides what a broken session means.
     */
    public static Object load(SplashViewModel viewModel, Continuation<? super Unit> completion) {
        ViewModelLoadContinuation frame;
        if (completion instanceof ViewModelLoadContinuation
                && (((ViewModelLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ViewModelLoadContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ViewModelLoadContinuation(viewModel, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                FirebaseUser user = signInAuth().getCurrentUser();
                if (user != null) {
                    frame.owner = viewModel;
                    frame.label = 1;
                    Object reloaded = TasksKt.await(user.reload(), frame);
                    if (reloaded == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return reloaded;
                    }
                }
                break;
            }
            case 1:
                // A failed reload (the result is a Result.Failure) is not thrown here.
                viewModel = frame.owner;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        viewModel.signInDone.complete(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Signs out of the sign-in app, which also clears the stored token and subscription state.
     * The activity is only read before the suspension, so a resumed frame passes null for it.
     */
    public static Object reset(SplashViewModel viewModel, Activity activity, Continuation<? super Unit> completion) {
        ViewModelResetContinuation frame;
        if (completion instanceof ViewModelResetContinuation
                && (((ViewModelResetContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ViewModelResetContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ViewModelResetContinuation(viewModel, completion);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                Object signedOut = viewModel.subscriptionSyncer.signOutFirebase(frame);
                if (signedOut == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return signedOut;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
