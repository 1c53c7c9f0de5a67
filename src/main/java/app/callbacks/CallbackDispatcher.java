/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a target object
 * with an integer kind, and each interface method casts the target to the type that kind implies,
 * then runs the matching body. Methods with a switch pick the body by kind, and their default
 * branch takes every kind not listed. If the kind and target do not match, the cast fails with
 * ClassCastException. Methods without a switch ignore the kind. The instance holds no mutable
 * state of its own; state changes happen on the target, such as LazyComponent.instance or
 * ProfilePhotoActivity.pendingAction.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;

import actions.Action;
import actions.Actions;

import app.ui.epoxy.AlbumModel;
import albums.AlbumView;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.slider.Slider;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.vungle.ads.a0_2;
import com.vungle.ads.j1_2;
import com.vungle.ads.r_2;
import com.vungle.ads.internal.b0_2;

import config.FetchHandler;
import config.FetchResult;
import config.FetchTrigger;

import app.context.AppContextProvider;

import kotlinx.coroutines.Dispatchers;

import app.binding.EditorLayoutBinding;

import display.CallbackHolder;

import emitters.Emitter;

import app.editor2.EnhanceImageCoroutine;
import app.editor2.EnhanceImageViewModel;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import messaging.CampaignCache;
import messaging.ContainerView;
import messaging.LazyComponent;
import messaging.RateLimitCallback;

import app.serialization.SnapService;

import app.home.HomeNavigator;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import app.lifecycle.AppPrefs;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import registration.RegistrationClient;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import screens.ResultHandler;

import selector.ServiceSelectorSheet;

import app.ui.service.ServiceEpoxyModel;
import app.ui.service.ServiceViewHolder;

import sessions.EventLogger;
import sessions.SessionEvent;
import sessions.SessionEvents;

import app.suggest.EnhanceAnimeResultSheet;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.AlbumPickerController;
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity;
import ixvelio.app.remove.screen.preview.customview.TemplateMenuCallback;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;

import sources.OnSubscribe;

import streams.Source;
import streams.SourceWithCallbacks;

import kotlin.text.Charsets;

import tools.ItemCallback;
import app.editor.ui.ProgressListener;

import com.google.android.datatransport.Transformer;



/** Shared callback implementation; {@code kind} selects which callback body runs for {@code target}. */
public final class CallbackDispatcher implements Continuation, Predicate, Deferred.DeferredHandler, Function, OnSubscribe, SuccessContinuation, Transformer, b0_2, ProgressListener, OnModelClickListener, TemplateMenuCallback, ActivityResultCallback, ResultHandler, ItemCallback {

    /**
     * Selects the branch inside the switching methods; methods without a switch, such as test,
     * handle and onProgress, never read it.
     */
    public final int kind;
    /**
     * Object the callback acts on. Its runtime type must match what the chosen kind's branch casts
     * it to, or the cast throws.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgress(int i) {
        // Wraps the target in a fresh ManualToolsTabListener on every call, so no listener state
        // carries from one progress update to the next; the target must be a ManualToolsView.
        new ManualToolsTabListener((ManualToolsView) this.target).onProgress(i);
    }

    @Override
    public final Object apply(Object value) {
        // Kind 3 wraps a rate-limit lookup in a source with callbacks; any other kind encodes a
        // session event to bytes.
        switch (this.kind) {
            case 3: {
                ContainerView containerView = (ContainerView) this.target;
                RateLimitProto$RateLimit rateLimit = (RateLimitProto$RateLimit) value;
                // Looks up the stored source for this rate limit in the container's storage; the
                // same rate limit is also bound into the callback built next.
                Source source = containerView.storage.get(rateLimit);
                // Callback created with its own kind 3, bound to the same container and rate
                // limit.
                RateLimitCallback callback = new RateLimitCallback(3, containerView, rateLimit);
                Action action = Actions.DEFAULT;
                return new SourceWithCallbacks(source, action, callback);
            }
            default: {
                EventLogger eventLogger = (EventLogger) this.target;
                SessionEvent sessionEvent = (SessionEvent) value;
                eventLogger.getClass();
                // Encodes the event with the shared session event encoder, then turns the string
                // into UTF-8 bytes; each not-null check throws if its step yields null.
                String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
                Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                byte[] bytes = encoded.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // Kind 0 only counts down a latch, so a waiting thread resumes once the task finishes,
        // whatever the outcome; any other kind parses a registration reply bundle.
        switch (this.kind) {
            case 0:
                ((CountDownLatch) this.target).countDown();
                return null;
            default:
                RegistrationClient registrationClient = (RegistrationClient) this.target;
                registrationClient.getClass();
                // getResult(IOException.class) rethrows an IOException carried by the task as is,
                // instead of wrapping it.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle != null) {
                    // A registration id wins; if it is absent, an unregistered value is returned
                    // instead; only when both are missing is the error field read. Example: a
                    // bundle holding only error RST throws INSTANCE_ID_RESET, error X throws X,
                    // and an empty bundle throws SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            bundle.toString();
                            new Throwable();
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                }
                // A null bundle is treated the same as the service being unavailable.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Ignores the incoming trigger and the kind, and completes at once with the FetchResult
        // held as target.
        FetchResult fetchResult = (FetchResult) this.target;
        FetchTrigger fetchTrigger = (FetchTrigger) obj;
        int[] table = FetchHandler.TABLE;
        return Tasks.forResult(fetchResult);
    }

    @Override
    public final void onImpression(View view) {
        // Kind 11 forwards the impression view to one static helper with the target; every other
        // kind casts the target to j1_2 and forwards to its static helper.
        switch (this.kind) {
            case 11:
                r_2.e((a0_2) this.target, view);
                return;
            default:
                j1_2.e((j1_2) this.target, view);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Every branch acts only when the result code is -1, which is Activity.RESULT_OK;
        // cancelled and other results are ignored.
        switch (this.kind) {
            case 17: {
                EnhanceAnimeResultSheet enhanceAnimeResultSheet = (EnhanceAnimeResultSheet) this.target;
                ActivityResult result = (ActivityResult) obj;
                int requestCode = EnhanceAnimeResultSheet.requestCode;
                Intrinsics.checkNotNullParameter(enhanceAnimeResultSheet, "this$0");
                if (result.getResultCode() == -1) {
                    enhanceAnimeResultSheet.getViewModel().refresh();
                    return;
                }
                return;
            }
            case 18: {
                EffectSelectionActivity effectSelectionActivity = (EffectSelectionActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = EffectSelectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
                if (result.getResultCode() == -1) {
                    // Hands the returned data on to this activity's own caller with the same OK
                    // code and closes it, chaining the result up one level.
                    effectSelectionActivity.setResult(-1, result.getData());
                    effectSelectionActivity.finish();
                    return;
                }
                return;
            }
            case 19: {
                AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = AnimeResultActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                if (result.getResultCode() == -1) {
                    animeResultActivity.getViewModel().reload();
                    return;
                }
                return;
            }
            case 22: {
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = EnhanceImageActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    String str = null;
                    // A missing intent or a missing extra leaves str null, which takes the else
                    // branch.
                    if (intent != null) {
                        str = intent.getStringExtra("source");
                    }
                    // The hash comparison is a quick pre-filter before equals. Only an exact match
                    // of this source tag starts the enhancement coroutine on the IO dispatcher.
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared.
                    if (str != null && str.hashCode() == -519379633 && str.equals("image_enhance_more_face_detected")) {
                        EnhanceImageViewModel viewModel = enhanceImageActivity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EnhanceImageCoroutine(viewModel, 2, true, null));
                        return;
                    } else {
                        // Any other OK result, including one with no data, replays a tap on the
                        // action button.
                        enhanceImageActivity.getViewBinding().actionButton.performClick();
                        return;
                    }
                }
                return;
            }
            case 23: {
                HomeNavigator homeNavigator = (HomeNavigator) this.target;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(homeNavigator, "this$0");
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent intent = result.getData();
                if (intent != null) {
                    // Reads the chosen use case from the result extras and opens its deep link; a
                    // missing intent or a missing item does nothing.
                    HomeServiceUseCaseItem homeServiceUseCaseItem = (HomeServiceUseCaseItem) intent.getParcelableExtra("KEY_SERVICE_USE_CASE_ID");
                    if (homeServiceUseCaseItem != null) {
                        homeNavigator.openDeepLink(homeServiceUseCaseItem.getDeepLink());
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                EditorActivity editorActivity = (EditorActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = EditorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                if (result.getResultCode() == -1) {
                    editorActivity.onEditResult();
                    return;
                }
                return;
            }
            case 27: {
                SimpleImagePickerActivity simpleImagePickerActivity = (SimpleImagePickerActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = SimpleImagePickerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(simpleImagePickerActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    // The camera wrote to a file the picker view model prepared beforehand, so the
                    // result intent is not read. If no camera file was set, the OK result is
                    // dropped and nothing is logged.
                    File cameraFile = simpleImagePickerActivity.getPickerViewModel().cameraFile;
                    if (cameraFile != null) {
                        Uri fromFile = Uri.fromFile(cameraFile);
                        if (fromFile != null) {
                            simpleImagePickerActivity.onImageSelected(fromFile, false);
                            Bundle bundle = new Bundle();
                            // Logged only after the captured image has been passed on as selected.
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("IMAGE_PICKER_CAMERA", bundle);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                ProfilePhotoActivity profilePhotoActivity = (ProfilePhotoActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                int defaultIndex = ProfilePhotoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(profilePhotoActivity, "this$0");
                if (result.getResultCode() == -1) {
                    // Runs the action queued before launch at most once: it is cleared after an OK
                    // result, so a later result cannot run it again. A cancelled result leaves it
                    // pending.
                    Function0 function0 = profilePhotoActivity.pendingAction;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    profilePhotoActivity.pendingAction = null;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns true while the cached response is still valid, that is, not expired.
     */
    @Override
    public final boolean test(Object obj) {
        CampaignCache campaignCache = (CampaignCache) this.target;
        FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
        campaignCache.getClass();
        long expirationEpochTimestampMillis = fetchEligibleCampaignsResponse.getExpirationEpochTimestampMillis();
        campaignCache.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a path only; the file is read for nothing beyond whether it exists and when it
        // was last modified.
        File file = new File(campaignCache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // A nonzero expiration from the response decides on its own. Without one, the cache file's
        // modification time plus one day is the limit: a file written at time T stays valid until
        // T + 86,400,000 ms. With neither, the response counts as valid.
        if (expirationEpochTimestampMillis != 0) {
            return currentTimeMillis < expirationEpochTimestampMillis;
        }
        if (file.exists()) {
            return currentTimeMillis < file.lastModified() + TimeUnit.DAYS.toMillis(1L);
        }
        return true;
    }

    /**
     * getClass() on the holder's callback throws NullPointerException when that callback is null.
     */
    @Override
    public final void subscribe(Emitter emitter) {
        ((CallbackHolder) this.target).callback.getClass();
    }

    @Override
    public final void handle(Provider provider) {
        LazyComponent component = (LazyComponent) this.target;
        component.getClass();
        // Stores the provided instance on the target once the deferred dependency becomes
        // available; a later call replaces the stored value.
        component.instance = provider.get();
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public final void onClick(EpoxyModel model, Object parentView, View view, int i) {
        // Kind 15 handles a service pick in the selector sheet; any other kind forwards the album
        // click, with all its arguments, to the picker controller.
        switch (this.kind) {
            case 15: {
                ServiceSelectorSheet serviceSelectorSheet = (ServiceSelectorSheet) this.target;
                ServiceEpoxyModel serviceEpoxyModel = (ServiceEpoxyModel) model;
                ServiceViewHolder serviceViewHolder = (ServiceViewHolder) parentView;
                int defaultIndex = ServiceSelectorSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(serviceSelectorSheet, "this$0");
                SnapService service = serviceEpoxyModel.getService();
                IxveLioApplication application = IxveLioApplication.instance;
                // Resets the watermark-by-ads flag to false in app prefs before notifying the
                // listener, so each new service choice starts with that flag cleared.
                AppPrefs.putBoolean(AppContextProvider.getContext(), "disable_watermark_by_watch_ads", false);
                // The selection listener is optional; a null one skips notification, but the
                // analytics event below is still logged.
                Function1 function1 = serviceSelectorSheet.onServiceSelected;
                if (function1 != null) {
                    function1.invoke(service.id);
                }
                Pair[] bundleArguments = new Pair[1];
                String serviceName = serviceEpoxyModel.getService().id;
                Intrinsics.checkNotNullParameter(serviceName, "service");
                bundleArguments[0] = new Pair("service_name", serviceName);
                // Builds a one-entry bundle keyed service_name with the selected service id; a
                // service with id X gives {service_name=X}.
                Bundle bundle = BundleKt.bundleOf(bundleArguments);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SELECTOR_CLICK_SERVICE", bundle);
                return;
            }
            default:
                AlbumPickerController.onAlbumClick((AlbumPickerController) this.target, (AlbumModel) model, (AlbumView) parentView, view, i);
                return;
        }
    }
}
