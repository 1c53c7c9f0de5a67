/*
 * Gives one class many unrelated jobs, chosen by which constructor built the instance: an int kind
 * plus two untyped slots, first and second. Each method casts the slots to the types it needs, so
 * a method works only on an instance whose constructor stored matching objects; otherwise it
 * throws ClassCastException. Some pairings: kind 10 ties a LiveData to a future for operation
 * state, kind 15 pairs a key pool with a PlanLoader for bitmap reuse, kind 19 keeps an ordered
 * name list and a map for implementer lookup, and kind 8 keeps caption formats with a track array
 * of equal length. hashCode, equals and toString change behaviour only for kinds 11 and 15.
 */
package app.data;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzab;
import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzadt;
import com.google.android.gms.internal.firebase_auth_api.zzj;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.out.SDKInitStatusListener;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import app.core.DataHolder;

import bitmaps.BitmapResource;

import callbacks.CallbackHolder;

import continuations.TaskCallback;

import androidx.room.EntityInsertionAdapter;

import errors.RecaptchaException;

import frames.ResultMessage;
import frames.ResultRunnable;



import launch.ActivityLauncher;

import load.EncodeOptions;
import load.HeadlineOption;
import load.ImagePickerActionHandler;
import load.TextUnit;



import platform.AppHandle;

import pool.ArrayPool;
import pool.BitmapKey;
import pool.BitmapPoolImpl;
import pool.ImageDecoder;
import pool.Poolable;
import pool.ResourceKey;

import registry.ImplementerEntry;

import remote.DispatchTask;

import request.ImageRequest;

import resource.SkyWizardViewModel;

import runnables.PostRunnable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Pair;

import util.BitmapSizes;

import results.ResultCallback;
import results.ResultPayload;

public final class MultiHolder implements Operation, HeadlineOption, ImageDecoder, TextUnit, SDKInitStatusListener, RewardItem, Continuation, SuccessContinuation {
    /**
     * Set by every constructor; only hashCode, equals and toString read it, and the other methods
     * trust the caller to have built the instance for them.
     */
    public int kind;
    /**
     * Untyped slots whose runtime types depend only on the constructor used; the casts in each
     * method state what that method expects here.
     */
    public Object first;
    public Object second;

    @Override
    public int decodeFrom(ImagePickerActionHandler handler) throws IOException {
        // Expects first to hold the ByteBuffer and second the ArrayPool, and returns the handler's
        // result unchanged.
        return handler.parse((java.nio.ByteBuffer) first, (ArrayPool) second);
    }

    @Override
    public int getAmount() {
        // Reward amount and type both come from the PAGRewardItem in first.
        return ((PAGRewardItem) first).getRewardAmount();
    }

    @Override
    public String getType() {
        return ((PAGRewardItem) first).getRewardName();
    }

    @Override
    public int encodeWith(EncodeOptions options) {
        return ((TextUnit) second).encodeWith(options);
    }


    @Override
    public Task then(Object obj) {
        // The previous task's result is a Boolean; it is passed with this holder into a
        // TaskCallback chained on the CallbackHolder's task in second.
        Boolean bool = (Boolean) obj;

        CallbackHolder callbackHolder = (CallbackHolder) second;
        return callbackHolder.task.chain(new TaskCallback(2, this, bool));
    }

    @Override
    public Object then(Task task) {
        // On failure the task fails with the original exception's message; checkNotNull throws
        // NullPointerException when there is no exception or no message.
        if (!task.isSuccessful()) {
            return Tasks.forException(new RecaptchaException(Preconditions.checkNotNull(Preconditions.checkNotNull(task.getException()).getMessage())));
        }
        zzadt response = (zzadt) task.getResult();
        String keyName = response.zzb();
        // When zzac.zzd accepts the key name, the task fails and names the tenant string held in
        // first.
        if (zzac.zzd(keyName)) {
            return Tasks.forException(new RecaptchaException("No Recaptcha Enterprise siteKey configured for tenant/project " + ((String) first)));
        }
        // Parse site key
        List parts = zzab.zzb(zzj.zzb('/')).zzd(keyName);
        // The list built from the key name with the '/' separator must have exactly four entries;
        // the fourth is the site key, any other count gives null.
        String siteKey = parts.size() != 4 ? null : (String) parts.get(3);
        // A null or empty site key fails the task with the whole key name in the message.
        if (TextUtils.isEmpty(siteKey)) {
            String valueOf = String.valueOf(keyName);
            return Tasks.forException(new Exception("Invalid siteKey format ".concat(valueOf)));
        } else {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                String message = "Successfully obtained site key for tenant ".concat(String.valueOf(((String) first)));
            }

            ((DataHolder) second).second = response;
            AppHandle appHandle = (AppHandle) ((DataHolder) second).third;

            appHandle.ensureValid();
            Task<RecaptchaTasksClient> tasksClient = Recaptcha.getTasksClient((Application) appHandle.context, siteKey);
            ((Map) ((DataHolder) second).first).put((String) first, tasksClient);

            // The returned Task continues the chain and is the same object cached under the tenant
            // key.
            return tasksClient;
        }
    }

    @Override
    public int hashCode() {
        // Kind 11 XORs the two slot hashes with null counted as 0, so swapped slots give the same
        // hash and two null slots give 0; other kinds keep the identity hash.
        switch (this.kind) {

            case 11: {
                Object obj = this.first;
                int hashCode = obj == null ? 0 : obj.hashCode();
                Object obj2 = second;
                return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
            }

            default:
                return super.hashCode();
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        switch (this.kind) {


            // For kind 11 only an androidx Pair can match, so another MultiHolder never does; each
            // slot is compared with its counterpart, two nulls counting as equal.
            case 11: {
                if (!(obj instanceof Pair)) {
                    return false;
                }
                Pair pair = (Pair) obj;
                Object pairFirst = pair.first;
                Object pairSecond = pair.second;
                return (pairFirst == this.first || pairFirst != null && pairFirst.equals(this.first))
                        && (pairSecond == this.second || pairSecond != null && pairSecond.equals(this.second));
            }

            default:
                return super.equals(obj);
        }
    }

    @Override
    public String toString() {
        // Kind 11 prints both slots, kind 15 prints only the PlanLoader in second, and other kinds
        // use Object's default.
        switch (this.kind) {

            case 11:
                return "Pair{" + this.first + " " + this.second + "}";
            case 15:
                return "AttributeStrategy:\n  " + this.second;

            default:
                return super.toString();
        }
    }

    /**
     * Kind 6: postOnHandler reads the Handler from first; the callback goes in second.
     */
    public MultiHolder(Handler handler, ResultCallback callback) {
        this.kind = 6;
        first = handler;
        second = callback;
    }

    @Override
    public void onInitFail(String s) {
        // The AdError has code 105 and the SDK's message, but only that message reaches the
        // initialization callback in first.
        AdError error = com.facebook.appevents.k_2.l(105, s);
        ((InitializationCompleteCallback)first).onInitializationFailed(error.getMessage());
        error.toString();
    }

    @Override
    public void onInitSuccess() {
        try {
            Aa instance = new Aa();
            // The SDK's method is not public, so it is called reflectively
            Method assemble = Aa.class.getDeclaredMethod("b", String.class);
            assemble.setAccessible(true);
            assemble.invoke(instance,"Y+H6DFttYrPQYcIBiQKwJQKQYrN=");

        } catch (Throwable t) {
            // Any failure of the reflective call is printed and ignored, so the success callback
            // below still runs.
            t.printStackTrace();
        }

        ((InitializationCompleteCallback) first).onInitializationSucceeded();
    }
    public void postOnHandler(final ResultPayload resultPayload){
        // Takes the payload's lock once before handing it to the handler
        synchronized (resultPayload){

        }

        final Handler handler = ((Handler)this.first);
        // Without a handler the payload is not posted and is dropped.
        if (handler != null) {

            handler.post(new PostRunnable(this,resultPayload,0));
        }
    }

    public void reportSignalFailure() {
        // Built with code 100; the failure goes to the SignalCallbacks that the kind 20
        // constructor put in first.
        AdError error = AdColonyMediationAdapter.createSdkError(
                100, "Failed to get signals from AdColony.");
        error.getMessage();
        ((SignalCallbacks)first).onFailure(error);
    }


    /**
     * Note the order: callbacks go to first and the adapter to second.
     */
    public MultiHolder(AdColonyMediationAdapter adapter, SignalCallbacks callbacks) {
        this.kind = 20;
        this.second = adapter;
        this.first = callbacks;
    }

    /**
     * Walks the module names in first in insertion order and looks up each one's entries in the
     * map in second, skipping modules with no entry. An entry matches when its fromClass is base
     * or a supertype of base and its toClass is ifc or a subtype. A toClass is kept once, at the
     * position where it first matched.
     */
    public synchronized ArrayList findImplementers(Class base, Class ifc) {
        ArrayList implementers = new ArrayList();
        for (String module : (List<String>)this.first) {
            List<ImplementerEntry> entries = (List)((Map)this.second).get(module);
            if (entries == null) {
                continue;
            }
            for (ImplementerEntry entry : entries) {
                if (!entry.fromClass.isAssignableFrom(base) || !ifc.isAssignableFrom(entry.toClass) || implementers.contains(entry.toClass)) {
                    continue;
                }
                implementers.add(entry.toClass);
            }
        }
        return implementers;
    }

    /**
     * Records the key once in the ordered list, then returns the map's list for it, creating and
     * storing an empty list on first use; entries added to the returned list are what
     * findImplementers later reads.
     */
    public synchronized List getOrCreateListFor(String key) {
        List registeredEntries;
        if (!((List) this.first).contains(key)) {
            ((List) this.first).add(key);
        }
        if (((List) (registeredEntries = (List) ((Map) this.second).get(key))) == null) {
            registeredEntries = new ArrayList();
            ((Map) this.second).put(key, registeredEntries);
        }
        return registeredEntries;
    }

    /**
     * Kind 7 gets a byte stream, 10 a LiveData and future, 15 a bitmap pool, and 19 a list and
     * map; 23 leaves both slots null, 24 sets only a map in second, and any other kind gets a list
     * and a 64-float array.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 10) {
                if (kind != 15) {
                    if (kind != 19) {
                        if (kind != 23) {
                            if (kind != 24) {
                                this.first = new ArrayList<>();
                                this.second = new float[64];
                            } else {
                                this.second = new HashMap<>();
                            }
                            return;
                        }
                        return;
                    }

                    this.first = new ArrayList<>();
                    this.second = new HashMap<>();
                    return;
                }

                this.first = new BitmapPoolImpl(0);
                this.second = new PlanLoader(16);
                return;
            }

            this.first = new MutableLiveData();
            this.second = SettableFuture.create();
            // Kind 10 posts IN_PROGRESS at once, so observers see a state before any result
            // arrives.
            addAndDispatch(Operation.IN_PROGRESS);
            return;
        }

        // Kind 7: the DataOutputStream in second writes into the 512-byte-initial buffer in first.
        this.first = new ByteArrayOutputStream(512);
        this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        // Takes a recycled key from the pool's queue, or creates one when the queue is empty, then
        // fills in the bitmap's width, height and config before storing under it; getBitmap2 fills
        // its lookup key the same way.
        BitmapPoolImpl pool = (BitmapPoolImpl) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap.Config config = bitmap.getConfig();
        Poolable pop = (Poolable) ((Queue) pool.queue).poll();

        BitmapKey key = (BitmapKey) (pop == null ? pool.create() : pop);
        key.width = width;
        key.height = height;
        key.config = config;

        ((PlanLoader) second).put(key, bitmap);
    }

    @Override
    public Bitmap getBitmap2(int width, int height, Bitmap.Config config) {
        BitmapPoolImpl pool = (BitmapPoolImpl) this.first;
        Poolable pop = (Poolable) ((Queue) pool.queue).poll();
        // The lookup key is filled exactly as in putBitmap, so a lookup uses the same three
        // values.
        BitmapKey key = (BitmapKey) (pop == null ? pool.create() : pop);
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((PlanLoader) second).get(key);
    }

    @Override
    public Bitmap removeLast() {
        return  (Bitmap) ((PlanLoader) second).removeLast();
    }

    @Override
    public String describeSize(int width, int height, Bitmap.Config config) {
        return describe(width, height, config);
    }

    @Override
    public String describeBitmap(Bitmap bitmap) {
        return describe(bitmap.getWidth(),bitmap.getHeight(),bitmap.getConfig());
    }

    @Override
    public int getSizeOf(Bitmap bitmap) {
        return BitmapSizes.byteSize(bitmap);
    }

    /**
     * For example 100, 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    public MultiHolder() {
        // Kind 29 with both slots left null.
        this(29, 0);
    }

    public MultiHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The event is first posted to the MutableLiveData in first. Only a SUCCESS or a FAILURE then
     * completes the future in second; any other event completes nothing.
     */
    public void addAndDispatch(Operation.State event) {
        MutableLiveData channel = (MutableLiveData) first;
        channel.postValue(event);

        if (event instanceof Operation.State.SUCCESS) {
            ((SettableFuture) second).set((Operation.State.SUCCESS) event);
        } else if (event instanceof Operation.State.FAILURE) {
            ((SettableFuture) second).setException(((Operation.State.FAILURE) event).getThrowable());
        }

    }

    /**
     * Kind 26 keeps only the Context; second stays null.
     */
    public MultiHolder(Context context) {
        this.kind = 26;
        this.first = context;
        this.second = null;
    }


    /**
     * Here first holds the ImageRequest and second the Handler that both result paths post to.
     */
    public void dispatchFrameResult(ResultMessage resultMessage){
        int errorCode = resultMessage.errorCode;

        // Error code 0 means success and posts the result; any other code posts a DispatchTask
        // carrying that code.
        if(errorCode == 0){
            ((Handler)second).post(new ResultRunnable(this,(ImageRequest) first,resultMessage.result,0));
        }else {
            ((Handler)second).post(new DispatchTask(this,(ImageRequest) first,errorCode,5,0));
        }

    }


    public byte[] getBytesOrNew(int size) {
        Object pool = second;
        // With no ArrayPool in second, a fresh array of exactly size bytes is allocated.
        return (ArrayPool) pool == null ? new byte[size] : (byte[]) ((ArrayPool) pool).get(size, byte[].class);
    }

    @Override
    public boolean encodeToFile(Object data, File file, EncodeOptions options) {
        SkyWizardViewModel resource = (SkyWizardViewModel)data;
        // The resource must wrap a BitmapDrawable; its bitmap is rewrapped with the ResourceKey
        // from first and written by the encoder in second.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (ResourceKey) this.first);
        TextUnit encoder = (TextUnit) this.second;
        return encoder.encodeToFile(bitmapResource, file, options);
    }

    public void setupCaptionTracks(final ExtractorOutput extractorOutput, final TsPayloadReader.TrackIdGenerator bitReader) {
        // The loop runs once per slot of the track array, whose length the kind 8 constructor set
        // to the number of formats, so formats and tracks pair up by index.
        for (int track = 0; track < ((TrackOutput[]) second).length; ++track) {
            // A new id is generated before each track is created, so each caption track gets its
            // own id; 3 is the text track type.
            bitReader.generateNewId();
            final TrackOutput trackOutput = extractorOutput.track(bitReader.getTrackId(), 3);
            final Format format = (Format) ((List) this.first).get(track);
            final String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 formats are accepted; any other MIME type throws
            // IllegalArgumentException.
            Assertions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: " + mimeType);
            String label = format.id;
            // A format without its own id takes the generator's current format id.
            if (label == null) {
                label = bitReader.getFormatId();
            }
            Format.Builder builder = new Format.Builder();
            builder.setId(label);
            builder.setSampleMimeType(mimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            trackOutput.format(builder.build());
            ((TrackOutput[]) this.second)[track] = trackOutput;
        }
    }

    public void clear() {
        first = null;
        second = null;
    }

    public Long getLongPreference(String str) {
        // Returns null both when no row matches the key and when long_value is NULL; the finally
        // block closes the cursor and releases the query either way.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(1, str);
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((RoomDatabase) this.first, acquire, false, null);
        try {
            return (query.moveToFirst() && !query.isNull(0)) ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            acquire.release();
        }

    }


    public static void copyStringExtra(String fromKey, String toKey, Bundle from, Bundle to) {
        // A null or empty source value is skipped, so the target keeps whatever it already held
        // under toKey.
        String fromString = from.getString(fromKey);
        if (!TextUtils.isEmpty(fromString)) {
            to.putString(toKey, fromString);
        }
    }

    public void launchWithData(Context context, Uri uri) {
        ((Intent) this.first).setData(uri);
        ActivityLauncher.startActivity(context, (Intent) this.first, (Bundle) this.second);
    }

    public MultiHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Insert and setTransactionSuccessful run inside the transaction; if insert throws, the
     * success mark is skipped and endTransaction closes it without committing.
     */
    public void runInTransaction(final TransactionTask transactionTask) {
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        ((RoomDatabase) this.first).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.second).insert(transactionTask);
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }

    }



    /**
     * Kind 8: the track array starts empty, sized to the format list, and setupCaptionTracks fills
     * it.
     */
    public MultiHolder(List formats) {
        this.kind = 8;
        this.first = formats;
        this.second = new TrackOutput[formats.size()];
    }

    /**
     * Copies medium, source and campaign from the scionData then _cmp bundles into utm_ keys; if
     * either bundle or the extras are missing, second stays an empty Bundle.
     */
    public MultiHolder(final DynamicLinkData dynamicLinkData) {
        this.kind = 28;
        this.first = dynamicLinkData;
        final Bundle obj = new Bundle();
        if (dynamicLinkData.C0() != null) {
            final Bundle bundle = dynamicLinkData.C0().getBundle("scionData");
            if (bundle != null) {
                final Bundle bundle2 = bundle.getBundle("_cmp");
                if (bundle2 != null) {
                    copyStringExtra("medium", "utm_medium", bundle2, obj);
                    copyStringExtra("source", "utm_source", bundle2, obj);
                    copyStringExtra("campaign", "utm_campaign", bundle2, obj);
                }
            }
        }
        this.second = obj;
    }

    /**
     * Kind 9 keeps a set that compares members by reference; every other kind builds a
     * TableObserver on the database.
     */
    public MultiHolder(final RoomDatabase first, final int n) {
        this.kind = n;
        switch (n) {
            default: {
                this.first = first;
                final RoomDatabase resetPickEnabledJob = first;
                this.second = new TableObserver(this, resetPickEnabledJob, 1);
                break;
            }
            case 9: {
                Intrinsics.checkNotNullParameter((Object)first, "database");
                this.first = first;
                this.second = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
                Intrinsics.checkNotNullExpressionValue(this.second, "newSetFromMap(IdentityHashMap())");
                break;
            }
        }
    }

    /**
     * The argument order is second then first, the reverse of the slots.
     */
    public MultiHolder(final Object second, final Object first, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
