/*
 * Holds shared message texts, keys, prefixes and separators as mutable fields of a singleton. Each
 * @JvmField var is exposed to Java as a static field without accessors, so a write anywhere
 * changes the value for all later readers. The values are independent of one another. Several of
 * them are fragments that only read correctly once a caller joins them with other text.
 */
package app.messages

/**
 * Shared message and key strings.
 */
object MessageStrings {
    @JvmField
    var initCallbacksNullMessage = "initCallbacks cannot be null"
    @JvmField
    var listSeparator = ", "
    @JvmField
    var originalExceptionKey = "originalException"

    @JvmField
    var opaqueValue = "uokljZuccVoeobjj"

    @JvmField
    var insertViewAboveErrorMessage = "insertViewAbove error "
    @JvmField
    var resizeCustomSizeType = "RESIZE_CUSTOM_SIZE"
    @JvmField
    var withDefinedInKey = "withDefinedIn"
    @JvmField
    var activityName = "Activity"
    @JvmField
    var firebaseNonGmsSignInAction = "com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN"
    /**
     * Has hyphens on both sides so it can sit between a prefix and a counter, e.g. "pool" +
     * "-thread-" + 1 gives "pool-thread-1".
     */
    @JvmField
    var threadSuffix = "-thread-"
    @JvmField
    var tcfPrefix = "tcf_"
    @JvmField
    var idKey = "id"
    @JvmField
    var emptyMessage = ""
    @JvmField
    var closeInputStreamMessage = "Exception while closing InputStream"
    @JvmField
    var isNetworkAvailableName = "isNetworkAvailable"
    /**
     * Has no space after the comma, unlike listSeparator, so joined output reads like
     * ",hitRate=0.5".
     */
    @JvmField
    var hitRateSeparator = ",hitRate="

    @JvmField
    var nullProvidesMessage = "Cannot return null from a non-@Nullable @Provides method"
    @JvmField
    var forceCampaignIdPrefix = "forceCampaignId_"
    /**
     * Takes two %s arguments in order, key then value: formatting with "k" and 3 gives "Metadata
     * key k contains type other than boolean: 3".
     */
    @JvmField
    var metadataTypeErrorFormat = "Metadata key %s contains type other than boolean: %s"
    @JvmField
    var adLoadErrorMessage = "Error while loading ad"
    @JvmField
    var showSpareOfferLogMessage = "invoke adapter show isSpareOfferReady"
    /**
     * The escaped dollar keeps a literal $telemetryOnAdImpression and does not interpolate a
     * variable.
     */
    @JvmField
    var telemetryOnAdImpressionName = "\$telemetryOnAdImpression"
    @JvmField
    var passthroughConfigErrorMessage = "Unable to configure passthrough for: "
    @JvmField
    var sfixed64ListType = "SFIXED64_LIST"
    @JvmField
    var successfulViewName = "successfulView"
    @JvmField
    var setDropOriginalMethodName = "setDropOriginalInContainingParts"
    @JvmField
    var reasonKey = "reason"
    @JvmField
    var settingClickFaqAction = "SETTING_CLICK_FAQ"
    @JvmField
    var gacConnectingMessage = "GACConnecting"
    /**
     * Follows the protobuf type-URL form: a host prefix, a slash, then the fully qualified message
     * name.
     */
    @JvmField
    var aesCmacKeyTypeUrl = "type.googleapis.com/google.crypto.tink.AesCmacKey"
    @JvmField
    var containingDeclarationName = "containingDeclaration"
    @JvmField
    var dynamiteMeasurementManagerClass =
        "com.google.android.gms.ads.measurement.DynamiteMeasurementManager"
    @JvmField
    var coroutineResumeErrorMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField
    var serviceUnavailableMessage = "Service Unavailable"
    @JvmField
    var utmAptimaName = "UTMAptima"
    /**
     * Leaves the bracket open, so the index and any closing text come from whatever the caller
     * concatenates after it.
     */
    @JvmField
    var parameterIndexPrefix = "[parameter #"
    @JvmField
    var paramsKey = "params"
    @JvmField
    var viewIntentAction = "android.intent.action.VIEW"
    @JvmField
    var odtType = "odt"
}
