/*
 * Groups shared string values as public static fields. None of them is final, so any code can
 * reassign one, and every later read sees the new value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.strings;

public class StringConstants {
    /**
     * Holds the same text as ISO88591CharsetNameAlt, a standard charset name that Charset.forName
     * accepts.
     */
    public static String ISO88591CharsetName = "ISO-8859-1";
    public static String autoMode = "auto";
    public static String colSeparator = ", col=";
    public static String connectionSuspendedDuringCall = "CONNECTION_SUSPENDED_DURING_CALL";
    public static String emptyString = "";
    public static String addressGroupsEmptyMessage = "addressGroups is empty";
    public static String appMeasurementServiceClass = "com.google.android.gms.measurement.internal.AppMeasurementDynamiteService";
    public static String componentTypeKey = "componentType";
    public static String continuation = "CONTINUATION";
    public static String emptyValue = "";
    public static String expKey = "exp";
    public static String fSeparator = ", f=";
    public static String functionPathPrefix = "/jvm/functions/Function";
    public static String handleGatewayUniversalResponseName = "handleGatewayUniversalResponse";
    public static String idmTag = "IDM";
    public static String indexPrefix = "Index:";
    public static String initializer = "initializer";
    public static String issuedAtKey = "issued_at";
    public static String lostReferenceMessage = "Lost reference to InMobiNative! callback cannot be given";
    public static String loadVastEndcardFail = "load_vast_endcard_fail";
    public static String networkChange = "NETWORK_CHANGE";
    public static String okHttpClientManagerTag = "OKHTTPClientManager";
    public static String osVersionKey = "os_version";
    public static String productDetailsResultPrefix = "ProductDetailsResult(billingResult=";
    public static String removeBackgroundKey = "remove_background";
    public static String shortTag = "zzs";
    /**
     * Matches the parameter label that the views' setItem methods pass to
     * Intrinsics.checkNotNullParameter, although those calls write the text directly.
     */
    public static String setterNullCheckLabel = "<set-?>";
    public static String shouldStoreLocallySuffix = ", shouldStoreLocally=";
    public static String sequenceConsumedOnceMessage = "This sequence can be consumed only once.";
    public static String socketNullMessage = "socket == null";
    public static String storeRegionCodeError = "STORE_REGION_CODE_ERROR";
    public static String tabSeparator = ", tab=";
    public static String usingUtf8Suffix = " using utf-8";
    public static String vobsubMimeType = "application/vobsub";
    public static String whenStateParentJobMessage = "when[State] methods should have a parent job";
    public static String windowKey = "window";
    /**
     * A separate field with the same text as ISO88591CharsetName; reassigning one leaves the other
     * unchanged.
     */
    public static String ISO88591CharsetNameAlt = "ISO-8859-1";
    public static String applicationProtocolMethod = "getApplicationProtocol";

    public static String layerContainer = "layerContainer";
    public static String playableLoadH5Url = "playableLoadH5Url";

    public static String locationKey = "location";
}
