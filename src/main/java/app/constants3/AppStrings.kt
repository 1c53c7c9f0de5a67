/*
 * Holds shared string values as mutable fields of a singleton: keys, labels, message fragments,
 * separators and JVM method descriptors. Each property is a @JvmField var, so Java code sees a
 * plain static field with no getter or setter. Any assignment changes the value for every later
 * reader in the program. The values have no link to one another, and each is read on its own.
 */
package app.constants3

/**
 * Shared string constants.
 */
object AppStrings {
    @JvmField
    var rewardedMultipleAdsLoadKey = "gads:nonagon:rewarded:load_multiple_ads"

    @JvmField
    var metadataBlockPictureKey = "METADATA_BLOCK_PICTURE"

    /**
     * Ends in a colon and a space so the marker can be appended directly, as in "Invalid marker: "
     * + "X" giving "Invalid marker: X".
     */
    @JvmField
    var invalidMarkerPrefix = "Invalid marker: "

    @JvmField
    var deviceIdKey = "device_id"

    @JvmField
    var jsLastUpdateKey = "js_last_update"

    @JvmField
    var acceptHeader = "Accept"

    @JvmField
    var aidKey = "aid"

    @JvmField
    var viewLabel = "View"

    @JvmField
    var nameKey = "NAME"

    @JvmField
    var httpTrackMissingUrlMessage = "URL missing from httpTrack GMSG."
    @JvmField
    var kotlinFunctionName = "kotlin.Function"

    @JvmField
    var gifType = "gif"

    @JvmField
    var warmUpSidKey = "warm.up.sid"
    /**
     * The escaped quotes stay in the value, so it is the text tagWithPrefix("ConstraintTracker")
     * with its inner double quotes.
     */
    @JvmField
    var constraintTrackerTagExpression = "tagWithPrefix(\"ConstraintTracker\")"

    @JvmField
    var utf8Charset = "UTF-8"
    @JvmField
    var openBracket = "["

    @JvmField
    var addAmountTooLargeMessage = "Magnitude of add amount is too large: "
    /**
     * Uses the same wording as the message Kotlin produces when a null is cast to a non-null type,
     * here naming ConstraintLayout.LayoutParams.
     */
    @JvmField
    var constraintLayoutParamsCastMessage =
        "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams"
    /**
     * Written as a JVM method descriptor: the name, an empty parameter list in parentheses, then
     * the return type in L...; form.
     */
    @JvmField
    var getTitleDescriptor = "getTitle()Landroid/widget/TextView;"

    @JvmField
    var fillInStackTraceDescriptor = "fillInStackTrace()Ljava/lang/Throwable;"

    @JvmField
    var interactionLandingPageType = "interaction_landingpage"
    @JvmField
    var errorMessageKey = "error_message"
    @JvmField
    var isEnabledSeparator = ", isEnabled="

    @JvmField
    var prependHintName = "prependHint"

    @JvmField
    var emptyString = ""

    @JvmField
    var mraidJsAttemptMessage = "Attempting to get MRAID Js."
    @JvmField
    var gmsPackageName = "com.google.android.gms"

    @JvmField
    var blankValue = ""
    @JvmField
    var popupType = "popup"

    @JvmField
    var remoteConfigKey = "remote_config"
    @JvmField
    var sessionIdSeparator = ", sessionId="

    @JvmField
    var imageViewName = "imageView"
    @JvmField
    var adRewardType = "ad_reward"
    @JvmField
    var onSignalCommunicationName = "onSignalCommunication"
    @JvmField
    var videoNativePlayerName = "VideoNativePlayer"

    @JvmField
    var appNameKey = "appName"
    @JvmField
    var localEditorClickUndo = "LOCAL_EDITOR_CLICK_UNDO"
    @JvmField
    var commaSeparator = ", "

    @JvmField
    var closeParen = ")"

    /**
     * The dollar sign is escaped, so the value holds a literal $phoneName and no variable is
     * interpolated.
     */
    @JvmField
    var phoneNameParam = "\$phoneName"

    @JvmField
    var containingDeclarationKey = "containingDeclaration"
}
