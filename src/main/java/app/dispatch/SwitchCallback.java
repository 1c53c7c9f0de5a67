/*
 * Gathers many single-method callback implementations into one class. The final kind value picked
 * at construction decides which branch each method runs, so one instance can act as a component
 * factory, an Rx function, consumer or predicate, a Bundle decoder, a span-size callback, a color
 * transfer function, a text selection adjuster or a task continuation. No state besides kind is
 * kept, so the methods do not depend on one another or on call order. The largest paths rebuild
 * media objects from Bundle keys, with nested configurations decoded through other creators, and
 * move one handle of a text selection after a drag. A kind number means something different in
 * each method: kind 12 encodes a report in apply but rebuilds an ad group in fromBundle.
 */
package app.dispatch;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import com.google.firebase.components.ComponentContainer;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import androidx.media3.common.StreamKey;

import analytics.EventTimeInfo;
import analytics.PlaybackListener;

import kotlin.Pair;

import callback.ValueCallback;

import codec.AdTagHolder;
import codec.StreamEncoder;

import colors.ColorSpaces;
import colors.TransferFunction;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import com.google.firebase.components.ComponentFactory;
import components.LazyInstance;
import components.TypeKey;

import executors.UiThreadExecutor;

import heartbeat.LibraryVersionInfo;
import heartbeat.RouteDatabase;
import heartbeat.UserAgentProvider;

import androidx.core.os.BundleKt;

import images.ImageCallback;

import immutable.ImmutableDict;
import immutable.ImmutableSeq;
import immutable.RegularDict;
import immutable.RegularSeq;
import immutable.SeqIterator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import media.AdGroupState;
import media.AdState;
import media.AdsConfig;
import media.BundleConvertible;
import media.BundleCreator;
import media.ClippingBuilder;
import media.ClippingConfigBase;
import media.ClippingProps;
import media.ColorDetails;
import media.DrmBuilder;
import media.DrmConfig;
import media.FormatBuilder;
import media.HeartRatingValue;
import media.LiveConfig;
import media.LocalConfig;
import media.MediaItemValue;
import media.MediaMetadataValue;
import media.PercentRatingValue;
import media.RatingBase;
import media.RequestMeta;
import media.SubtitleBuilder;
import media.SubtitleConfig;

import mediautil.ListenerEvent;
import mediautil.Platform;

import report.ReportEvent;

import reporting.ReportSender;
import reporting.ReportSerializer;

import rx.Action;
import rx.ValueConsumer;
import rx.ValueFunction;
import rx.ValuePredicate;

import rxcompletable.CompletedSignal;

import rxmaybe.EmptyMaybe;
import rxmaybe.MaybeFromIterable;

import rxtypes.MaybeValue;

import selection.Adjustments;
import selection.AnchorInfo;
import selection.BoundaryFinders;
import selection.PsiElement;
import selection.Selection;
import selection.SelectionAdjuster;
import selection.SelectionLayout;

import settings.SettingsSnapshot;
import settings.SettingsUpdate;

import ixvelio.app.remove.screen.aiart.AiArtActivity;
import ixvelio.app.remove.screen.anime.effects.EffectsEpoxyController;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemEpoxyController;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemEpoxyController;
import ixvelio.app.remove.screen.picker.ImagePickerController;
import ixvelio.app.remove.screen.video.picker.VideoPickerController;

import app.tasks.ImageDao;

import kotlin.jvm.internal.Intrinsics;

import util.JsonBuilder;

import work.Job;

/**
 * Every interface method below switches on the same kind, so a kind number only has meaning
 * relative to the method a caller will invoke. An instance built for one role still answers every
 * other interface, through that method's default branch.
 */
public final class SwitchCallback implements ValueConsumer, ValueFunction, ValuePredicate, Action, ValueCallback, Continuation, SuccessContinuation, INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.l_2, androidx.activity.result.ActivityResultCallback, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, ComponentFactory, OnSuccessListener, Job, SelectionAdjuster, TransferFunction, ImageCallback, BundleCreator, ListenerEvent {

    /**
     * Set once by a constructor and never changed; it is the only field. Every switch below falls
     * through to its default branch for any value it does not list, including negative numbers.
     */
    public final int kind;

    /**
     * Callers choose the role by number. For example, the kind 24 branch of fromBundle creates new
     * SwitchCallback(25) so that each stream-key bundle is rebuilt by the kind 25 branch.
     */
    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 1 without storing any argument. Java picks this overload over the next one
     * purely by parameter order, int before long.
     */
    public SwitchCallback(EventTimeInfo eventTime, int index, long value) {
        this.kind = 1;
    }

    /**
     * Same shape with the long first, which fixes kind at 0. Swapping the argument order at a call
     * site therefore silently changes the kind.
     */
    public SwitchCallback(EventTimeInfo eventTime, long value, int index) {
        this.kind = 0;
    }



    /**
     * Builds a component from a container. Kinds 0 and 5 to 9 hand the container to a static
     * method of the matching registrar. Kinds 1 to 3 return get() on three static fields of
     * ExecutorsRegistrar, kind 4 returns the UI-thread executor singleton, and kind 10 builds a
     * UserAgentProvider. Every other kind, including 11 and above, goes to
     * FirebaseSessionsRegistrar.
     */
    @Override
    public Object create(ComponentContainer callback) {
        switch (kind) {
            case 0 -> {
                return AbtRegistrar.a(callback);
            }
            case 1 -> {
                return ExecutorsRegistrar.a.get();
            }
            case 2 -> {
                return ExecutorsRegistrar.c.get();
            }
            case 3 -> {
                return ExecutorsRegistrar.b.get();
            }
            case 4 -> {
                LazyInstance backgroundExecutor = ExecutorsRegistrar.a;
                return UiThreadExecutor.INSTANCE;
            }
            case 5 -> {
                return TransportRegistrar.a(callback);
            }
            case 6 -> {
                return FirebaseDynamicLinkRegistrar.a(callback);
            }
            case 7 -> {
                return FirebaseInstallationsRegistrar.a(callback);
            }
            case 8 -> {
                return FirebaseMessagingRegistrar.a(callback);
            }
            case 9 -> {
                return FirebasePerfRegistrar.a(callback);
            }
            case 10 -> {
                // The container is queried with the LibraryVersionInfo type key, and whatever it
                // returns is passed unchanged as the first constructor argument of
                // UserAgentProvider.
                var registerListeners = callback.b(TypeKey.of(LibraryVersionInfo.class));
                // lazily create the shared registry
                RouteDatabase registry = RouteDatabase.instance;
                // Double-checked creation of the one shared RouteDatabase. The unlocked read skips
                // the lock once an instance exists. The second read inside the lock stops two
                // threads that both saw null from each building an instance and overwriting the
                // field.
                if (registry == null) {
                    synchronized (RouteDatabase.class) {
                        registry = RouteDatabase.instance;
                        if (registry == null) {
                            registry = new RouteDatabase(0);
                            RouteDatabase.instance = registry;
                        }
                    }
                }
                // Every kind 10 call returns a new provider, but once the registry exists all of
                // them share that same registry object.
                return new UserAgentProvider(registerListeners, registry);
            }
            default -> {
                return FirebaseSessionsRegistrar.a(callback);
            }
        }
    }



    /**
     * Receives values from an Rx stream. Each branch casts to the type its producer emits, so a
     * value of another type throws ClassCastException. Branches that call getMessage also throw
     * NullPointerException on a null throwable.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0 -> {
                Throwable throwable = (Throwable) value;
            }
            case 1 -> {
                Throwable throwable = (Throwable) value;
            }
            case 2 -> {
                String s = (String) value;
            }
            case 3 -> {
                FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) value;
            }
            case 4 -> {
                Throwable throwable = (Throwable) value;
                throwable.getMessage();
            }
            case 5 -> {
                Throwable throwable = (Throwable) value;
                throwable.getMessage();
            }
            case 6 -> {
                Boolean aBoolean = (Boolean) value;
            }
            case 7 -> {
                Throwable throwable = (Throwable) value;
                throwable.getMessage();
            }
            case 8 -> {
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) value;
                // Locale.US fixes the digit form of the count regardless of the device locale. A
                // response holding three messages gives "Successfully fetched 3 messages from
                // backend".
                String.format(
                        Locale.US, "Successfully fetched %d messages from backend",
                        fetchEligibleCampaignsResponse.getMessagesList().size());
            }
            case 9 -> {
                Throwable throwable = (Throwable) value;
                throwable.getMessage();
            }
            default -> {
                Throwable throwable = (Throwable) value;
                throwable.getMessage();
            }
        }
    }



    /**
     * Maps one stream value to another. Kinds 3 to 5, 7, 8, 10, 11 and everything from 13 up fall
     * to the default, which serializes a PerfMetric, so those kinds must only receive PerfMetric
     * values.
     */
    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0 -> {
                List list = (List) object;
                // Rejects null explicitly with a descriptive message before wrapping the list. An
                // empty list still passes and is wrapped as it is.
                if (list == null) {
                    throw new NullPointerException("source is null");
                }
                return new MaybeFromIterable(list, 1);
            }
            case 1 -> {
                // Projects an impression to its campaign id; any other input type fails the cast.
                return ((CampaignImpression) object).getCampaignId();
            }
            case 2 -> {
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) object;
                // Keeps a campaign only when its content's message-details case has ordinal 0 to
                // 3, emitting the same object unchanged. Ordinal 4 or higher yields the empty
                // Maybe, so nothing is emitted for that campaign.
                int ordinal = thickContent.getContent().getMessageDetailsCase().ordinal();
                return ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3
                        ? EmptyMaybe.INSTANCE
                        : MaybeValue.just(thickContent);
            }
            case 6 -> {
                Throwable throwable = (Throwable) object;
                // Any throwable, whatever its type, maps to the same CompletedSignal instance.
                return CompletedSignal.INSTANCE;
            }
            case 9 -> {
                // Identity step: the cast only checks that the value is a byte array, then returns
                // that same array rather than a copy.
                return (byte []) object;
            }
            case 12 -> {
                var event = (ReportEvent) object;
                // The shared encoder writes the event into an in-memory stream.
                // ByteArrayOutputStream keeps whatever was written before a failure, so an
                // IOException yields the bytes written so far instead of propagating.
                StreamEncoder encoder = ReportSerializer.ENCODER;
                var byteArrayOutputStream = new ByteArrayOutputStream();

                try {
                    encoder.encode(byteArrayOutputStream, event);
                } catch (IOException unused) {
                }

                return byteArrayOutputStream.toByteArray();
            }
            default -> {
                // Serializes the metric with its own toByteArray; a value of another type throws
                // ClassCastException.
                return ((PerfMetric) object).toByteArray();
            }
        }
    }



    /**
     * Handles activity results. Kind 19 expects a Boolean permission answer; kind 20 and every
     * other kind expect an ActivityResult.
     */
    @Override
    public void onActivityResult(Object object) {
        switch (kind) {
            case 19 -> {
                Boolean isGranted = (Boolean) object;
                // Throws NullPointerException for a null grant answer before it is unboxed. A true
                // answer becomes the value stored under "is_granted" in a new Bundle.
                Intrinsics.checkNotNull(isGranted);
                Boolean granted = isGranted.booleanValue();
                BundleKt.bundleOf(new Pair[] {new Pair("is_granted", granted)});
            }
            case 20 -> {
                var result = (ActivityResult) object;
                int i = AiArtActivity.DEFAULT_INDEX;
            }
            default -> {
                ActivityResult activityResult = (ActivityResult) object;
                int i2 = RemoveObjectActivity.DEFAULT_INDEX;
            }
        }
    }



    /**
     * Returns a grid span size for an Epoxy item. Each kind forwards all three arguments unchanged
     * to one controller's static span helper. Kind 22 and every unlisted kind land on the video
     * picker's header span.
     */
    @Override
    public int getSpanSize(int position, int spanCount, int itemCount) {
        return switch (kind) {
            case 21 -> {
                yield EffectsEpoxyController.itemSpanSize(position, spanCount, itemCount);
            }
            case 23 -> {
                yield StickerItemEpoxyController.itemSpanSize(position, spanCount, itemCount);
            }
            case 24 -> {
                yield TextItemEpoxyController.itemSpanSize(position, spanCount, itemCount);
            }
            case 25 -> {
                // Kinds 25, 26 and 27 use the image picker's item, header and footer helpers in
                // that order.
                yield ImagePickerController.itemSpanSize(position, spanCount, itemCount);
            }
            case 26 -> {
                yield ImagePickerController.headerSpanSize(position, spanCount, itemCount);
            }
            case 27 -> {
                yield ImagePickerController.footerSpanSize(position, spanCount, itemCount);
            }
            case 28 -> {
                yield VideoPickerController.itemSpanSize(position, spanCount, itemCount);
            }
            default -> {
                yield VideoPickerController.headerSpanSize(position, spanCount, itemCount);
            }
        };
    }



    /**
     * Applies a color transfer curve. Kinds other than 7 and 8 return the input unchanged, so they
     * act as the identity curve.
     */
    @Override
    public double convertGamma(double value) {
        return switch (kind) {
            case 7 -> {
                // sRGB encoding curve, mirrored for negative input
                float[] whitePoint = ColorSpaces.WHITE_POINT;
                // The curve runs on the absolute value and copySign restores the sign, so a
                // negative input maps to the negative of the positive result. For example, -0.5
                // gives minus what 0.5 gives.
                double magnitude;
                if (value < 0.0) {
                    magnitude = -value;
                } else {
                    magnitude = value;
                }
                // Above the threshold the power segment applies. For 0.214: 0.214^(1/2.4) ≈ 0.526,
                // minus 0.0521 ≈ 0.474, divided by 0.9479 ≈ 0.50. Below the threshold the linear
                // segment divides by 0.0774, so 0.001 becomes about 0.0129.
                yield Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, value);
            }
            case 8 -> {
                // sRGB decoding curve, mirrored for negative input
                float[] whitePoint = ColorSpaces.WHITE_POINT;
                double magnitude;
                if (value < 0.0) {
                    magnitude = -value;
                } else {
                    magnitude = value;
                }
                // Inverse of kind 7. For 0.5: (0.9479 × 0.5 + 0.0521)^2.4 ≈ 0.526^2.4 ≈ 0.214.
                // Inputs under 0.04045 are scaled linearly, so 0.02 becomes about 0.00155.
                yield Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * magnitude, value);
            }
            default -> {
                yield value;
            }
        };
    }


    /**
     * Rebuilds a media value object from a Bundle. Absent keys fall back to defaults chosen per
     * branch, while a few required keys are read through Objects.requireNonNull and throw
     * NullPointerException when missing. Nested configurations are decoded through other creators,
     * including a kind 25 instance for stream keys in kind 24.
     */
    @Override
    public BundleConvertible fromBundle(Bundle bundle) {

        // These locals stay null and serve as the result when the matching nested value is absent.
        // So a MediaItemValue may carry no local config, a LocalConfig no ads config, and a
        // DrmConfig no key set id.
        AdsConfig absentAdsConfig = null;
        LocalConfig absentLocalConfig = null;
        byte[] absentKeySetId = null;
        return switch (kind) {
            case 11 -> {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdState.KEY_AD_GROUPS);
                AdGroupState[] adGroups;
                // A missing ad-group list gives zero groups rather than an error. Otherwise each
                // element is decoded in order through AdGroupState's creator, so an element that
                // is not a Bundle fails with ClassCastException.
                if (parcelableArrayList == null) {
                    adGroups = new AdGroupState[0];
                } else {
                    adGroups = new AdGroupState[parcelableArrayList.size()];
                    for (int index = 0; index < parcelableArrayList.size(); index++) {
                        adGroups[index] = (AdGroupState) AdGroupState.CREATOR.fromBundle((Bundle) parcelableArrayList.get(index));
                    }
                }
                // Resume position and removed-group count default to 0. Content duration defaults
                // to Long.MIN_VALUE + 1 when its key is missing.
                yield new AdState(null, adGroups, bundle.getLong(AdState.KEY_AD_RESUME_POSITION_US, 0L), bundle.getLong(AdState.KEY_CONTENT_DURATION_US, -9223372036854775807L), bundle.getInt(AdState.KEY_REMOVED_AD_GROUP_COUNT, 0));
            }
            case 12 -> {
                // These reads use getLong, getInt and getBoolean without explicit defaults, so a
                // missing key gives 0 or false.
                long timeUs = bundle.getLong(AdGroupState.KEY_TIME_US);
                int count = bundle.getInt(AdGroupState.KEY_COUNT);
                int originalCount = bundle.getInt(AdGroupState.KEY_ORIGINAL_COUNT);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdGroupState.KEY_URIS);
                int[] intArray = bundle.getIntArray(AdGroupState.KEY_STATES);
                long[] longArray = bundle.getLongArray(AdGroupState.KEY_DURATIONS_US);
                long contentResumeOffsetUs = bundle.getLong(AdGroupState.KEY_CONTENT_RESUME_OFFSET_US);
                boolean serverSideInserted = bundle.getBoolean(AdGroupState.KEY_IS_SERVER_SIDE_INSERTED);
                // A null states, URIs or durations value is each replaced by an empty array, so
                // the constructor never receives null for them.
                if (intArray == null) {
                    intArray = new int[0];
                }
                int[] states = intArray;
                yield new AdGroupState(timeUs, count, originalCount, states,
                        parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
                        longArray == null ? new long[0] : longArray, contentResumeOffsetUs, serverSideInserted);
            }

            // Each color field defaults to -1 when absent. The HDR static info is passed through
            // as the stored array, or null.
            case 14 -> new ColorDetails(bundle.getInt(ColorDetails.KEY_COLOR_SPACE, -1), bundle.getInt(ColorDetails.KEY_COLOR_RANGE, -1),
                    bundle.getInt(ColorDetails.KEY_COLOR_TRANSFER, -1), bundle.getByteArray(ColorDetails.KEY_HDR_STATIC_INFO));

            case 17 -> {
                // Every absent key in this branch falls back to the matching field of this default
                // format, so only keys that were written override it.
                androidx.media3.common.b_2 defaultFormat = androidx.media3.common.b_2.I;
                FormatBuilder builder = new FormatBuilder();
                // Setting JsonBuilder's class loader before any getParcelable call lets the Bundle
                // unmarshal the Metadata and DrmInitData parcelables with the app's classes.
                if (bundle != null) {
                    ClassLoader classLoader = JsonBuilder.class.getClassLoader();
                    int sdkInt = Platform.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }

                // Strings need an explicit null check because getString without a default returns
                // null for a missing key. The int, long and float reads instead pass the
                // default-format value straight to the typed getter.
                String id = bundle.getString(androidx.media3.common.b_2.J);
                if (id == null) {
                    id = defaultFormat.a;
                }
                builder.id = id;
                String label = bundle.getString(androidx.media3.common.b_2.K);
                if (label == null) {
                    label = defaultFormat.b;
                }
                builder.label = label;
                String language = bundle.getString(androidx.media3.common.b_2.L);
                if (language == null) {
                    language = defaultFormat.c;
                }
                builder.language = language;

                builder.selectionFlags = bundle.getInt(androidx.media3.common.b_2.M, defaultFormat.d);
                builder.roleFlags = bundle.getInt(androidx.media3.common.b_2.N, defaultFormat.e);
                builder.averageBitrate = bundle.getInt(androidx.media3.common.b_2.O, defaultFormat.f);
                builder.peakBitrate = bundle.getInt(androidx.media3.common.b_2.P, defaultFormat.g);
                String codecs = bundle.getString(androidx.media3.common.b_2.Q);
                if (codecs == null) {
                    codecs = defaultFormat.i;
                }
                builder.codecs = codecs;
                Metadata metadata = (Metadata) bundle.getParcelable(androidx.media3.common.b_2.R);
                if (metadata == null) {
                    metadata = defaultFormat.j;
                }
                builder.metadata = metadata;
                String containerMimeType = bundle.getString(androidx.media3.common.b_2.S);
                if (containerMimeType == null) {
                    containerMimeType = defaultFormat.k;
                }
                builder.containerMimeType = containerMimeType;
                String sampleMimeType = bundle.getString(androidx.media3.common.b_2.T);
                if (sampleMimeType == null) {
                    sampleMimeType = defaultFormat.l;
                }
                builder.sampleMimeType = sampleMimeType;
                builder.maxInputSize = bundle.getInt(androidx.media3.common.b_2.U, defaultFormat.m);

                // Initialization data is stored as numbered byte arrays. Each key is the base key,
                // an underscore and the index in base 36, so index 10 uses suffix "a". The loop
                // stops at the first missing index, so any data after a gap is not read.
                ArrayList initializationData = new ArrayList<>();

                for (int index = 0; ; index++) {
                    var sb = new StringBuilder();
                    sb.append(androidx.media3.common.b_2.V);
                    sb.append("_");
                    sb.append(Integer.toString(index, 36));
                    byte[] byteArray = bundle.getByteArray(sb.toString());
                    if (byteArray == null) {
                        break;
                    }
                    initializationData.add(byteArray);
                }
                builder.initializationData = initializationData;
                // DRM init data and projection data have no default-format fallback and stay null
                // when absent.
                builder.drmInitData = (DrmInitData) bundle.getParcelable(androidx.media3.common.b_2.W);
                builder.subsampleOffsetUs = bundle.getLong(androidx.media3.common.b_2.X, defaultFormat.p);
                builder.width = bundle.getInt(androidx.media3.common.b_2.Y, defaultFormat.q);
                builder.height = bundle.getInt(androidx.media3.common.b_2.Z, defaultFormat.r);
                builder.frameRate = bundle.getFloat(androidx.media3.common.b_2.a0, defaultFormat.s);
                builder.rotationDegrees = bundle.getInt(androidx.media3.common.b_2.b0, defaultFormat.t);
                builder.pixelWidthHeightRatio = bundle.getFloat(androidx.media3.common.b_2.c0, defaultFormat.u);
                builder.projectionData = bundle.getByteArray(androidx.media3.common.b_2.d0);
                builder.stereoMode = bundle.getInt(androidx.media3.common.b_2.e0, defaultFormat.w);
                Bundle colorBundle = bundle.getBundle(androidx.media3.common.b_2.f0);
                // Color info is decoded only when a nested bundle exists; otherwise the builder
                // keeps its starting value.
                if (colorBundle != null) {
                    builder.colorInfo = (ColorDetails) ColorDetails.CREATOR.fromBundle(colorBundle);
                }
                builder.channelCount = bundle.getInt(androidx.media3.common.b_2.g0, defaultFormat.y);
                builder.sampleRate = bundle.getInt(androidx.media3.common.b_2.h0, defaultFormat.z);
                builder.pcmEncoding = bundle.getInt(androidx.media3.common.b_2.i0, defaultFormat.A);
                builder.encoderDelay = bundle.getInt(androidx.media3.common.b_2.j0, defaultFormat.B);
                builder.encoderPadding = bundle.getInt(androidx.media3.common.b_2.k0, defaultFormat.C);
                builder.accessibilityChannel = bundle.getInt(androidx.media3.common.b_2.l0, defaultFormat.D);
                builder.tileCountHorizontal = bundle.getInt(androidx.media3.common.b_2.n0, defaultFormat.E);
                builder.tileCountVertical = bundle.getInt(androidx.media3.common.b_2.o0, defaultFormat.F);
                builder.cryptoType = bundle.getInt(androidx.media3.common.b_2.m0, defaultFormat.G);

                yield new androidx.media3.common.b_2(builder);
            }
            case 18 -> {
                // The stored rating type is compared with 0, and the result is handed to k_2.b
                // before any other field is read.
                com.facebook.appevents.k_2.b(bundle.getInt(RatingBase.KEY_RATING_TYPE, -1) == 0);
                // An unrated heart rating uses the no-argument constructor. The heart flag is
                // read, defaulting to false, only when the rated flag is true.
                yield bundle.getBoolean(HeartRatingValue.KEY_RATED, false)
                        ? new HeartRatingValue(bundle.getBoolean(HeartRatingValue.KEY_IS_HEART, false))
                        : new HeartRatingValue();
            }
            case 19 -> {
                String mediaId = bundle.getString(MediaItemValue.KEY_MEDIA_ID, "");
                Objects.requireNonNull(mediaId);
                // Each nested configuration bundle is optional. A missing one yields the UNSET or
                // EMPTY constant of its type, except the local configuration, which stays null.
                Bundle liveBundle = bundle.getBundle(MediaItemValue.KEY_LIVE_CONFIGURATION);
                LiveConfig liveConfig = liveBundle == null
                        ? LiveConfig.UNSET
                        : (LiveConfig) LiveConfig.CREATOR.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(MediaItemValue.KEY_MEDIA_METADATA);
                MediaMetadataValue mediaMetadata = metadataBundle == null
                        ? MediaMetadataValue.EMPTY
                        : (MediaMetadataValue) MediaMetadataValue.CREATOR.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaItemValue.KEY_CLIPPING_CONFIGURATION);
                ClippingProps clipping = clippingBundle == null
                        ? ClippingProps.UNSET
                        : (ClippingProps) ClippingConfigBase.CREATOR.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaItemValue.KEY_REQUEST_METADATA);
                RequestMeta requestMeta = requestBundle == null
                        ? RequestMeta.EMPTY
                        : (RequestMeta) RequestMeta.CREATOR.fromBundle(requestBundle);
                Bundle localBundle = bundle.getBundle(MediaItemValue.KEY_LOCAL_CONFIGURATION);
                LocalConfig localConfig = localBundle != null
                        ? (LocalConfig) LocalConfig.CREATOR.fromBundle(localBundle)
                        : absentLocalConfig;
                yield new MediaItemValue(mediaId, clipping, localConfig, liveConfig, mediaMetadata, requestMeta);
            }
            case 20 -> {
                // The ad tag URI is required: a missing value throws NullPointerException before
                // the AdsConfig is built.
                AdTagHolder adTagHolder = new AdTagHolder((Uri) Objects.requireNonNull((Uri) bundle.getParcelable(AdsConfig.KEY_AD_TAG_URI)));

                yield new AdsConfig(adTagHolder);
            }
            case 21 -> {
                ClippingBuilder clippingBuilder = new ClippingBuilder();
                ClippingConfigBase defaults = ClippingConfigBase.DEFAULT;
                long startPositionMs = bundle.getLong(ClippingConfigBase.KEY_START_POSITION_MS, defaults.startPositionMs);
                // valid starts true and turns false only for a negative end position other than
                // Long.MIN_VALUE. So an end of -5 makes it false, while Long.MIN_VALUE and any
                // non-negative end keep it true. The start comparison, by contrast, is false for
                // every negative start.
                boolean valid = true;
                com.facebook.appevents.k_2.b(startPositionMs >= 0);
                clippingBuilder.startPositionMs = startPositionMs;
                long endPositionMs = bundle.getLong(ClippingConfigBase.KEY_END_POSITION_MS, defaults.endPositionMs);
                if (endPositionMs != Long.MIN_VALUE && endPositionMs < 0) {
                    valid = false;
                }
                com.facebook.appevents.k_2.b(valid);
                clippingBuilder.endPositionMs = endPositionMs;
                clippingBuilder.relativeToLiveWindow = bundle.getBoolean(ClippingConfigBase.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                clippingBuilder.relativeToDefaultPosition = bundle.getBoolean(ClippingConfigBase.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(ClippingConfigBase.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                yield new ClippingProps(clippingBuilder);
            }
            case 22 -> {
                // A missing scheme throws NullPointerException. A scheme string that is not a
                // valid UUID makes UUID.fromString throw IllegalArgumentException.
                String scheme = (String) Objects.requireNonNull(bundle.getString(DrmConfig.KEY_SCHEME));
                UUID schemeUuid = UUID.fromString(scheme);
                Uri licenseUri = (Uri) bundle.getParcelable(DrmConfig.KEY_LICENSE_URI);
                Bundle headersBundle = Bundle.EMPTY;
                Bundle storedHeaders = bundle.getBundle(DrmConfig.KEY_LICENSE_REQUEST_HEADERS);
                if (storedHeaders != null) {
                    headersBundle = storedHeaders;
                }

                // headers begins as the empty dictionary, so it stays empty when no header bundle
                // was stored.
                RegularDict emptyHeaders = RegularDict.EMPTY;
                ImmutableDict headers = emptyHeaders;
                // The identity comparison with Bundle.EMPTY skips map building when no header
                // bundle was stored. Otherwise, keys whose value is null or not a String give null
                // from getString and are left out, so a header stored as an int does not appear.
                if (headersBundle != Bundle.EMPTY) {
                    HashMap hashMap = new HashMap();
                    for (String key : headersBundle.keySet()) {
                        String header = headersBundle.getString(key);
                        if (header != null) {
                            hashMap.put(key, header);
                        }
                    }
                    headers = ImmutableDict.copyOf(hashMap);
                }

                boolean multiSession = bundle.getBoolean(DrmConfig.KEY_MULTI_SESSION, false);
                boolean playClearContentWithoutKey = bundle.getBoolean(DrmConfig.KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(DrmConfig.KEY_FORCE_DEFAULT_LICENSE_URI, false);

                ArrayList trackTypes = new ArrayList();
                // A missing forced-track-type list leaves the empty list, so the copy below is an
                // empty sequence.
                ArrayList integerArrayList = bundle.getIntegerArrayList(DrmConfig.KEY_FORCED_SESSION_TRACK_TYPES);
                if (integerArrayList != null) {
                    trackTypes = integerArrayList;
                }

                ImmutableSeq trackTypeList = ImmutableSeq.copyOf(trackTypes);
                byte[] keySetId = bundle.getByteArray(DrmConfig.KEY_KEY_SET_ID);

                // The header and track-type fields are first set to empty values and then
                // overwritten with the decoded ones, so the final builder state comes only from
                // the later assignments.
                DrmBuilder drmBuilder = new DrmBuilder();
                drmBuilder.scheme = schemeUuid;
                drmBuilder.licenseRequestHeaders = emptyHeaders;
                drmBuilder.forcedSessionTrackTypes = RegularSeq.EMPTY;
                drmBuilder.licenseUri = licenseUri;
                drmBuilder.licenseRequestHeaders = ImmutableDict.copyOf(headers);
                drmBuilder.multiSession = multiSession;
                drmBuilder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                drmBuilder.playClearContentWithoutKey = playClearContentWithoutKey;
                drmBuilder.forcedSessionTrackTypes = ImmutableSeq.copyOf(trackTypeList);
                // The key set id is copied with Arrays.copyOf so the config does not share the
                // Bundle's array; when absent it stays null.
                drmBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : absentKeySetId;

                yield new DrmConfig(drmBuilder);
            }
            case 23 -> {
                // All three offsets default to Long.MIN_VALUE + 1 and both speeds to
                // -Float.MAX_VALUE when their keys are missing.
                yield new LiveConfig(bundle.getLong(LiveConfig.KEY_TARGET_OFFSET_MS, -9223372036854775807L),
                        bundle.getLong(LiveConfig.KEY_MIN_OFFSET_MS, -9223372036854775807L),
                        bundle.getLong(LiveConfig.KEY_MAX_OFFSET_MS, -9223372036854775807L),
                        bundle.getFloat(LiveConfig.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38F),
                        bundle.getFloat(LiveConfig.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38F));
            }
            case 24 -> {
                Bundle drmBundle = bundle.getBundle(LocalConfig.KEY_DRM_CONFIGURATION);
                // DRM and ads configurations are optional and decoded through their own creators;
                // a missing nested bundle leaves null.
                DrmConfig drmConfig = drmBundle == null ? null : (DrmConfig) DrmConfig.CREATOR.fromBundle(drmBundle);

                Bundle adsBundle = bundle.getBundle(LocalConfig.KEY_ADS_CONFIGURATION);
                AdsConfig adsConfig = adsBundle != null
                        ? (AdsConfig) AdsConfig.CREATOR.fromBundle(adsBundle)
                        : absentAdsConfig;

                ArrayList streamKeyList = bundle.getParcelableArrayList(LocalConfig.KEY_STREAM_KEYS);
                RegularSeq streamKeys;
                // A missing list gives RegularSeq.EMPTY. Present stream keys are converted with a
                // kind 25 instance, whose branch below builds a StreamKey from each element
                // bundle.
                if (streamKeyList == null) {
                    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    streamKeys = RegularSeq.EMPTY;
                } else {
                    streamKeys = JsonBuilder.fromBundleList(new SwitchCallback(25), streamKeyList);
                }

                ArrayList subtitleList = bundle.getParcelableArrayList(LocalConfig.KEY_SUBTITLE_CONFIGURATION);
                RegularSeq subtitles;
                if (subtitleList == null) {
                    SeqIterator emptyIterator = ImmutableSeq.EMPTY_ITERATOR;
                    subtitles = RegularSeq.EMPTY;
                } else {
                    subtitles = JsonBuilder.fromBundleList(SubtitleConfig.CREATOR, subtitleList);
                }

                // The URI is the one required field, and a missing URI throws
                // NullPointerException. The MIME type and custom cache key may be null, and the
                // last argument is always null.
                yield new LocalConfig(
                        (Uri) Objects.requireNonNull((Uri) bundle.getParcelable(LocalConfig.KEY_URI)),
                        bundle.getString(LocalConfig.KEY_MIME_TYPE),
                        drmConfig,
                        adsConfig,
                        streamKeys,
                        bundle.getString(LocalConfig.KEY_CUSTOM_CACHE_KEY),
                        subtitles,
                        null);
            }
            case 25 -> {

                // Each of the three StreamKey indices defaults to 0 when absent.
                yield new StreamKey(bundle.getInt(StreamKey.d, 0), bundle.getInt(StreamKey.e, 0), bundle.getInt(StreamKey.f, 0));
            }
            case 26 -> {
                ImageDao imageDao = new ImageDao(4, 0);
                // The URI, search query and extras are each taken as stored, or null when absent.
                imageDao.uri = (Uri) bundle.getParcelable(RequestMeta.KEY_MEDIA_URI);
                imageDao.text = bundle.getString(RequestMeta.KEY_SEARCH_QUERY);
                imageDao.extras = bundle.getBundle(RequestMeta.KEY_EXTRAS);

                yield new RequestMeta(imageDao);
            }
            case 27 -> {
                // A subtitle needs a URI and throws NullPointerException without one. Selection
                // and role flags default to 0, and the string fields stay null when absent.
                Uri uri = (Uri) Objects.requireNonNull((Uri) bundle.getParcelable(SubtitleConfig.KEY_URI));
                String mimeType = bundle.getString(SubtitleConfig.KEY_MIME_TYPE);
                String language = bundle.getString(SubtitleConfig.KEY_LANGUAGE);
                int selectionFlags = bundle.getInt(SubtitleConfig.KEY_SELECTION_FLAGS, 0);
                int roleFlags = bundle.getInt(SubtitleConfig.KEY_ROLE_FLAGS, 0);
                String label = bundle.getString(SubtitleConfig.KEY_LABEL);
                String id = bundle.getString(SubtitleConfig.KEY_ID);

                SubtitleBuilder subtitleBuilder = new SubtitleBuilder();
                subtitleBuilder.uri = uri;
                subtitleBuilder.mimeType = mimeType;
                subtitleBuilder.language = language;
                subtitleBuilder.selectionFlags = selectionFlags;
                subtitleBuilder.roleFlags = roleFlags;
                subtitleBuilder.label = label;
                subtitleBuilder.id = id;
                yield new SubtitleConfig(subtitleBuilder);
            }
            case 28 -> {
                androidx.media3.common.c_2 c = new androidx.media3.common.c_2();
                c.a = bundle.getCharSequence(MediaMetadataValue.KEY_TITLE);
                c.b = bundle.getCharSequence(MediaMetadataValue.KEY_ARTIST);
                c.c = bundle.getCharSequence(MediaMetadataValue.KEY_ALBUM_TITLE);
                c.d = bundle.getCharSequence(MediaMetadataValue.KEY_ALBUM_ARTIST);
                c.e = bundle.getCharSequence(MediaMetadataValue.KEY_DISPLAY_TITLE);
                c.f = bundle.getCharSequence(MediaMetadataValue.KEY_SUBTITLE);
                c.g = bundle.getCharSequence(MediaMetadataValue.KEY_DESCRIPTION);
                // The artwork bytes are cloned so the metadata does not share the Bundle's array.
                // The artwork type is boxed only when its key exists and is null otherwise.
                byte[] artworkData = bundle.getByteArray(MediaMetadataValue.KEY_ARTWORK_DATA);
                String artworkTypeKey = MediaMetadataValue.KEY_ARTWORK_DATA_TYPE;
                Integer artworkType = bundle.containsKey(artworkTypeKey) ? Integer.valueOf(bundle.getInt(artworkTypeKey)) : null;
                if (artworkData != null) {
                    artworkData = (byte[]) artworkData.clone();
                }
                c.j = artworkData;
                c.k = artworkType;
                c.l = (Uri) bundle.getParcelable(MediaMetadataValue.KEY_ARTWORK_URI);
                c.x = bundle.getCharSequence(MediaMetadataValue.KEY_WRITER);
                c.y = bundle.getCharSequence(MediaMetadataValue.KEY_COMPOSER);
                c.z = bundle.getCharSequence(MediaMetadataValue.KEY_CONDUCTOR);
                c.C = bundle.getCharSequence(MediaMetadataValue.KEY_GENRE);
                c.D = bundle.getCharSequence(MediaMetadataValue.KEY_COMPILATION);
                c.E = bundle.getCharSequence(MediaMetadataValue.KEY_STATION);
                c.G = bundle.getBundle(MediaMetadataValue.KEY_EXTRAS);
                String userRatingKey = MediaMetadataValue.KEY_USER_RATING;
                // Each rating is decoded only when its key exists and holds a non-null nested
                // bundle. containsKey alone is not enough, because a key can map to null.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        c.h = (RatingBase) RatingBase.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                String overallRatingKey = MediaMetadataValue.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        c.i = (RatingBase) RatingBase.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                // Each numeric and boolean field below is assigned only when its key is present.
                // An absent key keeps the builder's initial value, instead of the 0 or false that
                // a bare getInt or getBoolean would return.
                String trackNumberKey = MediaMetadataValue.KEY_TRACK_NUMBER;
                if (bundle.containsKey(trackNumberKey)) {
                    c.m = bundle.getInt(trackNumberKey);
                }
                String totalTracksKey = MediaMetadataValue.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTracksKey)) {
                    c.n = bundle.getInt(totalTracksKey);
                }
                String folderTypeKey = MediaMetadataValue.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    c.o = bundle.getInt(folderTypeKey);
                }
                String browsableKey = MediaMetadataValue.KEY_IS_BROWSABLE;
                if (bundle.containsKey(browsableKey)) {
                    c.p = bundle.getBoolean(browsableKey);
                }
                String playableKey = MediaMetadataValue.KEY_IS_PLAYABLE;
                if (bundle.containsKey(playableKey)) {
                    c.q = bundle.getBoolean(playableKey);
                }
                String recordingYearKey = MediaMetadataValue.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    c.r = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = MediaMetadataValue.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    c.s = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = MediaMetadataValue.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    c.t = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = MediaMetadataValue.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    c.u = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = MediaMetadataValue.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    c.v = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = MediaMetadataValue.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    c.w = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = MediaMetadataValue.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    c.A = bundle.getInt(discNumberKey);
                }
                String totalDiscsKey = MediaMetadataValue.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscsKey)) {
                    c.B = bundle.getInt(totalDiscsKey);
                }
                String mediaTypeKey = MediaMetadataValue.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    c.F = bundle.getInt(mediaTypeKey);
                }

                yield new MediaMetadataValue(c);
            }
            default -> {
                // The stored type is compared with 1 and the result handed to k_2.b. -1.0f is both
                // the default and the unrated marker, so a missing percent or a stored -1.0f gives
                // the no-argument rating, while 42.5f gives a rating of 42.5.
                com.facebook.appevents.k_2.b(bundle.getInt(RatingBase.KEY_RATING_TYPE, -1) == 1);
                float percent = bundle.getFloat(PercentRatingValue.KEY_PERCENT, -1.0f);
                yield percent == -1.0f ? new PercentRatingValue() : new PercentRatingValue(percent);
            }
        };
    }


    /**
     * Computes the selection for a layout. Kind 2 uses the raw offsets as they are, and kinds 4
     * and 5 snap to word or paragraph boundaries. Every other kind updates only the dragged handle
     * of the previous selection.
     */
    public Selection diff(SelectionLayout layout) {
        PsiElement psi = layout.info;

        return switch (kind) {
            case 2 -> {
                // Both anchors come from the raw start and end offsets. The handles count as
                // crossed only when crossStatus() returns 1.
                yield new Selection(
                        psi.anchorForOffset(psi.rawStartOffset),
                        psi.anchorForOffset(psi.rawEndOffset),
                        psi.crossStatus() == 1);
            }
            case 4 -> {
                yield JsonBuilder.adjustToBoundaries(layout, BoundaryFinders.WORD);
            }
            case 5 -> {
                yield JsonBuilder.adjustToBoundaries(layout, BoundaryFinders.PARAGRAPH);
            }
            default -> {
                Selection selection = layout.previousSelection;
                // With no previous selection there is no handle to move, so the result is the
                // word-adjusted selection.
                if (selection == null) {
                    selection = Adjustments.WORD.diff(layout);
                }
                else {
                    boolean reversed = layout.isStartHandle;
                    AnchorInfo previousAnchor = selection.end;
                    AnchorInfo previousStart = selection.start;
                    AnchorInfo updated;
                    AnchorInfo start;
                    AnchorInfo end;
                    // When the start handle moves, previousAnchor is reassigned to the old start.
                    // This way the check below always compares against the moved handle's old
                    // anchor, while the end keeps its previous anchor.
                    if (reversed) {
                        updated = JsonBuilder.updateAnchor(layout, psi, previousStart);
                        start = updated;
                        end = previousAnchor;
                        previousAnchor = previousStart;
                    } else {
                        updated = JsonBuilder.updateAnchor(layout, psi, previousAnchor);
                        start = previousStart;
                        end = updated;
                    }
                    adjust: {
                        // only the moved handle changes the selection
                        if (!Intrinsics.areEqual(updated, previousAnchor)) {
                            // Crossed when crossStatus() is 1, or when it is 3 and the start
                            // offset lies after the end offset. For example, status 3 with start 8
                            // and end 3 is crossed.
                            boolean crossed = psi.crossStatus() == 1
                                    || (psi.crossStatus() == 3 && start.offset > end.offset);
                            Selection candidate = new Selection(start, end, crossed);
                            // Within one selectable, start 3 and end 8 give a non-empty range and
                            // are accepted as is. Equal offsets fall through to boundary snapping.
                            if (start.selectableId == end.selectableId) {
                                if (start.offset != end.offset) {
                                    selection = candidate;
                                    break adjust;
                                }
                            } else {
                                // Across two selectables the candidate is kept unless both of
                                // these hold: the anchor picked by crossed (start if crossed, end
                                // otherwise) is at offset 0, and the other anchor equals the text
                                // length.
                                if ((crossed ? start : end).offset != 0) {
                                    selection = candidate;
                                    break adjust;
                                }
                                AnchorInfo other = crossed ? end : start;
                                if (psi.layoutResult.input.text.value.length() != other.offset) {
                                    selection = candidate;
                                    break adjust;
                                }
                            }
                            String cannedContent = psi.layoutResult.input.text.value;
                            // The remaining selections, on non-empty text, are snapped to a
                            // boundary computed from rawStartOffset. Empty text keeps the
                            // candidate.
                            if (selection != null && cannedContent.length() != 0) {
                                String content = psi.layoutResult.input.text.value;
                                int length = content.length();
                                int offset = psi.rawStartOffset;
                                // At offset 0 the boundary comes from c_2.z, and the crossed flag
                                // is true for a start-handle drag and false for an end-handle
                                // drag. At the text end, c_2.A is used and the flags are swapped.
                                if (offset == 0) {
                                    int boundary = com.bumptech.glide.c_2.z(0, content);
                                    selection = reversed
                                            ? Selection.copy(candidate, JsonBuilder.anchorAtOffset(start, psi, boundary), null, true, 2)
                                            : Selection.copy(candidate, null, JsonBuilder.anchorAtOffset(end, psi, boundary), false, 1);
                                } else if (offset == length) {
                                    int boundary = com.bumptech.glide.c_2.A(length, content);
                                    selection = reversed
                                            ? Selection.copy(candidate, JsonBuilder.anchorAtOffset(start, psi, boundary), null, false, 2)
                                            : Selection.copy(candidate, null, JsonBuilder.anchorAtOffset(end, psi, boundary), true, 1);
                                } else {
                                    boolean wasCrossed = selection.handlesCrossed;
                                    int boundary;
                                    // In the middle of the text, the helper depends on the handle
                                    // and the previous crossed state. A start drag on an uncrossed
                                    // selection, or an end drag on a crossed one, uses c_2.A; the
                                    // other two combinations use c_2.z. The old crossed flag is
                                    // kept.
                                    if (reversed ^ wasCrossed) {
                                        boundary = com.bumptech.glide.c_2.A(offset, content);
                                    } else {
                                        boundary = com.bumptech.glide.c_2.z(offset, content);
                                    }
                                    // A start-handle drag passes the new anchor in the start
                                    // position and null for the end; an end-handle drag does the
                                    // opposite.
                                    selection = reversed
                                            ? Selection.copy(candidate, JsonBuilder.anchorAtOffset(start, psi, boundary), null, wasCrossed, 2)
                                            : Selection.copy(candidate, null, JsonBuilder.anchorAtOffset(end, psi, boundary), wasCrossed, 1);
                                }
                            } else {
                                selection = candidate;
                            }
                        }
                    }
                }

                // When the moved handle's anchor did not change, nothing above replaced selection,
                // so the previous selection is returned unchanged.
                yield selection;
            }
        };
    }


    /**
     * Filters stream values. Kind 4 and every unlisted kind negate a Boolean, so true values are
     * rejected, and a null value throws NullPointerException on unboxing.
     */
    @Override
    public boolean test(Object value) {
        return switch (kind) {
            case 4 -> {
                Boolean flag = (Boolean) value;
                yield !((boolean) flag);
            }
            case 7 -> {
                IntegrationInfo integration = (IntegrationInfo) value;
                // Passes only when both the integration name and its source name are non-empty.
                // TextUtils.isEmpty treats null as empty, so a null source name fails the test,
                // while a null source itself throws NullPointerException.
                yield !(TextUtils.isEmpty(integration.name) || TextUtils.isEmpty(integration.source.name));
            }
            default -> !((Boolean) value);
        };
    }


    /**
     * Both branches behave the same: getClass() throws NullPointerException for a null listener
     * and otherwise has no effect, so a null value fails here.
     */
    @Override
    public void invoke(Object value) {
        switch (kind) {
            case 0 -> {
                PlaybackListener listener = (PlaybackListener) value;
                listener.getClass();
            }
            default -> {
                PlaybackListener listener = (PlaybackListener) value;
                listener.getClass();
            }
        }
    }


    /**
     * Ignores kind; every instance forwards the invocation to SharedInstances.a.
     */
    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    /**
     * Ignores kind and passes the token to InMemoryTokenStorage.a.
     */
    @Override
    public void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }

    /**
     * Ignores kind; building the stream is delegated entirely to m_2.a with the given input.
     */
    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return com.vungle.ads.internal.util.m_2.a(inputStream);
    }


    /**
     * Kind 0 accepts a String result. Every other kind expects an AppSetIdInfo and passes it on,
     * so a result of another type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
       switch (kind) {
            case 0 -> {
                String cid = (String) result;
            }
            default -> {
                com.inmobi.media.s0_2.a((AppSetIdInfo) result);
            }
        }
    }

    /**
     * Does nothing, whatever the kind.
     */
    @Override
    public void run() {}

    /**
     * Both branches return an already-completed task whose result is null, without reading the
     * settings value. The cast still throws if the value has a different type.
     */
    @Override
    public Task then(Object value) {
        return switch (kind) {
            case 14 -> {
                SettingsSnapshot snapshot = (SettingsSnapshot) value;
                yield Tasks.forResult(null);
            }
            default -> {
                SettingsUpdate update = (SettingsUpdate) value;
                yield Tasks.forResult(null);
            }
        };
    }

    /**
     * Kind 10 yields 403 and every other kind yields -1, boxed to Integer, without reading the
     * task.
     */
    @Override
    public Object then(Task task) {
        return switch (kind) {
            case 10 -> {
                Object lock = ReportSender.LOCK;
                yield 403;
            }
            default -> {
                Object lock = ReportSender.LOCK;
                yield -1;
            }
        };
    }

}
