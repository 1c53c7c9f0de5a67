/*
 * A flat set of shared text values (map keys, log tags, message fragments and a regex) held as
 * public static String fields with no methods, so callers read them by field name. The fields are
 * not final, so any reassignment at run time is seen by every reader.
 */
package com.facebook.stetho.inspector.jsonrpc.sB;

public class InspectorStrings {

    public static String errorHandlerName = "handleError";

    public static String commaSeparator = ",";

    public static String serviceConnectedTag = "MeasurementServiceConnection.onServiceConnected";

    public static String metricsReportUtilTag = "MetricsReportUtil";

    public static String executorStartLog = "starting executor. parsing ad response";

    public static String screenWidthHeightDivideLabel = "  screenWHDivide:";

    public static String ufidKey = "ufid";

    /**
     * Has a space at each end so it can sit between two concatenated values, e.g. "work" + this +
     * "true" gives "work on ui thread: true".
     */
    public static String onUiThreadSuffix = " on ui thread: ";

    public static String googleChannelName = "c_google";

    public static String centerXKey = "centerX";

    public static String pcsViewPath = "/pcs/view";

    public static String controllerId819 = "controller 819";

    public static String traversalAfterExtraKey = "android.view.accessibility.extra.EXTRA_DATA_TEST_TRAVERSALAFTER_VAL";

    public static String btyValue = "bty";

    public static String downTypeKey = "down_type";

    public static String mbridgeIvLinkKey = "mbridge_iv_link";

    public static String addressesKey = "addresses";

    public static String ignoreMaxTimeoutKey = "ignore_max_timeout";

    /**
     * The leading comma and space let it extend a key=value listing that already has earlier
     * entries.
     */
    public static String networkNullSuffix = ", network=null";

    public static String emptyString = "";

    /**
     * The doubled backslashes give the pattern [\s\S], which matches exactly one character of any
     * kind, line breaks included, unlike a plain dot.
     */
    public static String anyCharacterRegex = "[\\s\\S]";

    public static String outerInstanceFieldName = "this$0";

    public static String formatKey = "format";

    /**
     * The MIME type that Android's media APIs use for AAC audio.
     */
    public static String aacMimeType = "audio/mp4a-latm";

    public static String inMobiBannerName = "InMobiBanner";

    public static String negKey = "neg";

    public static String contextKey = "context";

    public static String pwLabel = "PW";

    public static String adLogStopName = "adLogStop";

    public static String isLocalKey = "isLocal";

    /**
     * Opens a parenthesis it does not close, so text built from it needs a closing ")" after the
     * status value.
     */
    public static String gdprStatusPrefix = "GDPR(status=";

    public static String unknownAdUnitExposureMessage = "Call to endAdUnitExposure for unknown ad unit id";

    public static String networkTypeKey = "networkType";

    public static String serialDescKey = "serialDesc";

    public static String containingDeclarationKey = "containingDeclaration";

    public static String monetizationDisabledMessage = "Monetization disabled. cannot provide token";

    public static String navigatorKey = "navigator";

    public static String persistableBannerAdUnitIdsKey = "persistable_banner_ad_unit_ids";

    /**
     * The leading space lets it follow a subject word directly.
     */
    public static String fixedDimensionsRequiredSuffix = " must be used with fixed dimensions (e.g. match_parent)";

    public static String thisRefKey = "thisRef";

    public static String sha512Algorithm = "SHA512";
}
