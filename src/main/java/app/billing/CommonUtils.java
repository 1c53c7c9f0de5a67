package app.billing;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzgtg;
import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzki;
import com.google.android.gms.internal.play_billing.zzee;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.recaptcha.internal.zzfk;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.protobuf.CodedOutputStream;
import com.mbridge.msdk.foundation.tools.aa_2;
import com.mbridge.msdk.foundation.tools.af_2;

import java.util.List;

import org.json.JSONObject;

/**
 * Small static helpers.
 */
public abstract class CommonUtils {

    public static com.mbridge.msdk.c.e_2 createConfig(com.mbridge.msdk.c.f_2 var0) {
        return var0.b(com.mbridge.msdk.foundation.controller.b_2.d().h());
    }

    // Converts the value using the SDK's application context.
    public static int dipToPx(float value) {
        return af_2.b(com.mbridge.msdk.foundation.controller.b_2.d().g(), value);
    }

    // Report parameter creation
    public static com.mbridge.msdk.foundation.same.report.s_2 createReportParams(String var0) {
        return new com.mbridge.msdk.foundation.same.report.s_2.a_2(var0).a();
    }

    // JSON Object creation with error handling
    public static JSONObject buildJsonObject(String key, int value) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(key, value);
            return obj;
        } catch (Throwable e) {
            // The original throwable is rethrown unwrapped, including a checked JSONException.
            throw rethrow(e);
        }
    }

    // Logging utilities
    public static void logInfoEvent(zzgd logger, String message) {
        logger.zzaA().zzj().zza(message);
    }

    public static void logErrorEvent(zzgd logger, String message) {
        logger.zzaA().zzd().zza(message);
    }

    public static void logDebugEvent(zzgd logger, String message) {
        logger.zzaA().zzk().zza(message);
    }

    /**
     * Adds the size computed by zzki for the first value to the other two values.
     */
    public static int computeInt32Size(int firstValue, int firstSize, int secondValue) {
        return zzki.zzx(firstValue) + firstSize + secondValue;
    }

    /**
     * Adds the size computed by zzfk for the first value to the other two values.
     */
    public static int computeSint32Size(int firstValue, int firstSize, int secondValue) {
        return zzfk.zzy(firstValue) + firstSize + secondValue;
    }

    /**
     * Adds the size computed by zzgtg for the first value to the other two values.
     */
    public static int computeAdsSize(int firstValue, int firstSize, int secondValue) {
        return zzgtg.zzA(firstValue) + firstSize + secondValue;
    }

    /**
     * Adds the unsigned varint size of the first value to the other three values.
     */
    public static int computeUInt32Size(int firstValue, int firstSize, int secondValue, int secondData) {
        // Negative ints count as unsigned here and take 5 bytes. For example, (300, 1, 2, 3) gives
        // 2 + 1 + 2 + 3 = 8.
        return CodedOutputStream.computeUInt32SizeNoTag(firstValue) + firstSize + secondValue + secondData;
    }

    /**
     * Adds the size computed by zzki for the first value to the other three values.
     */
    public static int computeSizeSum4(int field1Value, int field1Size, int field2Value, int field2Size) {
        return zzki.zzx(field1Value) + field1Size + field2Value + field2Size;
    }

    /**
     * Same sum as {@link #computeSizeSum4}, using zzfk.zzy() instead of zzki.zzx().
     */
    public static int computeSizeSum4Alt(int field1Value, int field1Size, int field2Value, int field2Size) {
        return zzfk.zzy(field1Value) + field1Size + field2Value + field2Size;
    }

    /**
     * Adds the size computed by zzee for the first value to the other two values.
     */
    public static int computeEnumSize(int arg1, int arg2, int arg3) {
        int a = zzee.zzx(arg1);
        return (a + arg2) + arg3;
    }

    /**
     * Same sum as {@link #computeEnumSize}, using zzagl instead of zzee.
     */
    public static int computeEnumSizeAlt(int arg1, int arg2, int arg3) {
        int a = zzagl.zzA(arg1);
        return (a + arg2) + arg3;
    }

    // Checks the argument list against the command name and returns the item at index.
    public static Object getListItem(zzbl command, int expectedCount, List data, int index) {
        String enumName = command.name();
        zzh.zzh(enumName, expectedCount, data);
        // List.get throws IndexOutOfBoundsException if index is out of range.
        return data.get(index);
    }

    // Logs the error and returns a new RemoteException.
    public static RemoteException createRemoteException(String message, Throwable cause) {
        zzcat.zzh(message, cause);
        // The returned exception carries neither the message nor the cause; those go only to
        // zzcat.zzh.
        return new RemoteException();
    }

    /**
     * Checks if a text view's content matches the expected text.
     */
    public static boolean isSameText(com.bytedance.sdk.component.adexpress.dynamic.b.h_2 view, String text) {
        // TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(view.j().b(), text);
    }

    /**
     * Divides the value by the divisor, doubles the quotient and adds the offset.
     */
    public static int divideAndDouble(int parseValue, int divisor, int offset) {
        // Integer division truncates toward zero, and a zero divisor throws ArithmeticException.
        // For example, (7, 2, 1) gives 3 + 3 + 1 = 7.
        int i5 = parseValue / divisor;
        int i6 = i5 + i5 + offset;
        return i6;
    }

    /**
     * capacity only presizes the builder and never changes the result; (8, "id", 5) gives "id5".
     */
    public static String concatWithNumber(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * The caller's builder keeps the appended text, and the return value is its whole contents,
     * not just the new part.
     */
    public static String appendClassName(Class cls, StringBuilder sb, String text) {
        sb.append(cls.getName());
        sb.append(text);
        return  sb.toString();
    }

    /**
     * A null argument appears as the text "null".
     */
    public static String concatStrings(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    /**
     * Logs the prefix followed by the code under the given tag.
     */
    public static void logWithCode(String prefix, int code, String tag) {
        StringBuilder createTAG = new StringBuilder(prefix);
        createTAG.append(code);
        zzer.zzf(tag, createTAG.toString());
    }

    /**
     * Logs a message with the specified information
     */
    public static void logMessage(String messageBody, String getter, String tag) {
        StringBuilder msg = new StringBuilder(messageBody);
        msg.append(getter);
        aa_2.a(tag, msg.toString());
    }

    /**
     * Logs the message followed by the number.
     */
    public static void logInfo(String messageBody, int number, String tag) {
        StringBuilder createTAG = new StringBuilder(messageBody);
        createTAG.append(number);
        aa_2.a(tag, createTAG.toString());
    }

    /**
     * Appends the exception message and logs the result.
     */
    public static void logExceptionMessage(Throwable msg, StringBuilder  infoMessage, String tag) {
        // This mutates the caller's builder; a null message is appended as "null".
        infoMessage.append(msg.getMessage());
        aa_2.a(tag, infoMessage.toString());
    }

    /**
    * Logs error message
     */
    public static void logThrowable(String tag, Throwable err, String msg) {
        // msg is passed as the log tag, and tag plus err.toString() becomes the message.
        String getResult = tag + err;
        aa_2.d(msg, getResult);
    }

    /**
     * Adds a layout rule whose anchor id is the hash code of the view id's suffix.
     */
    public static void addRuleWithId(String viewId, int extract, RelativeLayout.LayoutParams params, int rule) {
        // extract is the start index of the suffix; an index past the end throws
        // StringIndexOutOfBoundsException. For example, "view_12" with 5 gives "12". Different
        // suffixes can hash to the same id.
        String sub = viewId.substring(extract);
        int hashCode = sub.hashCode();
        params.addRule(rule, hashCode);
    }

    /**
     * Reads the IObjectWrapper from a Parcel and recycles it.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper var1 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not touch it afterwards.
        parcel.recycle();
        return var1;
    }

    // Reconstructs an object from JSON string.
    public static Object reconstructFromJson(String jsonString, Class clazz) {
        return AppConfig.fromJson(clazz, RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString(jsonString));
    }

    /**
     * The cast is unchecked, so x is thrown as is; the method never returns. Callers write "throw
     * rethrow(e)" to end the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Decodes an image given as base64 text (a data URL prefix is accepted) or as an http(s)
     * address, which is downloaded on the calling thread. Null when it is not a decodable image.
     */
    public static android.graphics.Bitmap base64ToBitmap(String image) {
        return extensions.BitmapExtensionsKt.decodeBitmap(image);
    }

    /** The value limited to the range [min, max]; a range with min above max gives min. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** True only for a non-null true. */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

}
