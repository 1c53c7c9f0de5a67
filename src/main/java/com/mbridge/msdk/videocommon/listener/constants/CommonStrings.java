/*
 * Holds shared string values (map keys, message texts, names and text fragments) as public static
 * fields of one holder class, read directly by other code with no methods or instance state. The
 * fields are not final, so a value can be reassigned at run time, and every later read sees the
 * new value.
 */
package com.mbridge.msdk.videocommon.listener.constants;

/**
 * String constants.
 */
public class CommonStrings {
    public static String callType = "call";

    public static String notFoundMessage = "Could not find name";

    /**
     * Ends with an underscore, so a name appended to it is joined directly with no extra
     * separator.
     */
    public static String mediationProviderPrefix = "mediationProvider_";

    public static String alreadyInitializedMessage = "User agent is already initialized on Google Play Services.";

    public static String dayKey = "day";

    public static String credentialNullMessage = "credential cannot be null";

    public static String emptyString = "";

    /**
     * Ends with a space, so text appended after it stays separated from the word.
     */
    public static String fragmentPrefix = "Fragment ";

    public static String savedImageCountKey = "SAVED_SKY_WIZARD_IMAGE_COUNT";

    public static String clickScenceKey = "click_scence";

    public static String unityInitErrorMessage = "Unity Ads SDK encountered an error during initialization, cancel initialization";

    public static String loadingMaxTimeKey = "onlylp_loading_maxtime";

    public static String mainThreadMessage = "#008 Must be called on the main UI thread.";

    public static String campaignDaoName = "CampaignDao";

    /**
     * Each empty-valued field is a separate variable, so reassigning one leaves the others
     * unchanged.
     */
    public static String blankValue = "";

    public static String pluggedKey = "plugged";

    public static String contentKey = "content";

    /**
     * The leading space lets it be appended straight after earlier text, giving a result such as
     * "x content=y".
     */
    public static String contentParam = " content=";

    public static String emptyText = "";

    public static String feedbackViewName = "mbridge_cm_feedbackview";

    public static String layoutAlbumName = "layoutAlbum";

    /**
     * Begins with ", " and ends with "=", so appending it and then a value after an earlier field
     * gives text like "a, selectedAlbum=b".
     */
    public static String selectedAlbumParam = ", selectedAlbum=";

    public static String loggerNameKey = "record.loggerName";

    public static String unknownValue = "unknown";

    /**
     * Starts with ": " and ends with a space, so it sits between a leading message and the tag
     * text that follows.
     */
    public static String invalidColorStateTag = ": invalid color state list tag ";

    public static String blankString = "";

    public static String createBitmapName = "createBitmap(...)";

    public static String nativePlayerMetricsName = "native-player-metrics";

    /**
     * Follows the same comma-and-equals pattern as the other parameter fragments.
     */
    public static String invokeSdParam = ", invokeSd=";

    public static String didKey = "did";

    public static String emptyContent = "";

    public static String ciphertextTooShortMessage = "ciphertext too short";

    public static String colorKey = "color";

    public static String freeMagicFillRunParam = ", freeMagicFillRun=";

    public static String dataCollectionHandlerName = "DataCollectionHandler";

    public static String delegateNullMessage = "delegate == null";

    public static String reportWinErrorMessage = "report Win error";

    public static String sealedSubclassesMethodName = "getSealedSubclasses";

    /**
     * Holds the text "2" rather than a number, so any check against it must compare strings.
     */
    public static String twoValue = "2";

    public static String emptyLabel = "";

    public static String billingLibIncludedKey = "billing_client_lib_included";

    public static String loadMoreCallbackName = "loadMoreCallback";

    public static String reportErrorKey = "reporterror";
}
