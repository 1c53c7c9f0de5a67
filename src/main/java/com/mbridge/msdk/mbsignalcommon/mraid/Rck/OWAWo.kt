/*
 * Holds a pool of string constants as public static fields of OWAWo, declared with @JvmField
 * inside the companion object. The pool includes error messages, prefixes that form keys,
 * separators, class names and a permission name. Each entry is a var, so the values are shared
 * mutable state: reassigning one field affects every reader of that field, but not a field with
 * the same text in another holder. The class defines no behaviour of its own.
 */
package com.mbridge.msdk.mbsignalcommon.mraid.Rck

class OWAWo {
  companion object {

    /**
     * Ends with a space so an id name can follow directly, e.g. appending "title" gives "Missing
     * required view with ID: title".
     */
    @JvmField var missingViewIdMessage = "Missing required view with ID: "
    @JvmField var readOnlyCollectionMessage =
      "Operation is not supported for read-only collection"
    @JvmField var vector = "vector"
    @JvmField var zzoKey = "zzo"
    @JvmField var valueAnnotation = "value.annotation"
    @JvmField var configOutOfMemoryMessage = "Config: Out of Memory"
    @JvmField var windvContentRl = "mbridge_windwv_content_rl"
    @JvmField var english = "ENGLISH"
    @JvmField var isMp = "is_mp"
    @JvmField var retryThrottling = "retryThrottling"
    @JvmField var facebookAppInvitesAction =
      "com.facebook.platform.action.request.APPINVITES_DIALOG"
    @JvmField var charOffset = "charOffset"
    @JvmField var protocols = "protocols"
    @JvmField var survey = "survey"
    /**
     * The source literal escapes each backslash, so the stored value is two backslash characters,
     * not four.
     */
    @JvmField var doubleBackslash = "\\\\"
    @JvmField var invalidId3TagMessage = "Discarding invalid ID3 tag"
    @JvmField var zzaLKey = "zzaL"
    @JvmField var webviewCacheCountKey = "perf_con_webview_cache_count"
    @JvmField var diskPercentageSeparator = ", diskPercentage="
    @JvmField var catS41 = "CatS41"
    @JvmField var mBridgeBaseView = "MBridgeBaseView"
    @JvmField var type = "type"
    @JvmField var resourcesArchive = "resources_archive"
    /**
     * Repeats the text found in the other holders; it is an independent field with its own value.
     */
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var blankText = ""
    @JvmField var providerGetTypeError = "==provider getType error=="
    @JvmField var pnSuffix = "_pn"
    @JvmField var y3Separator = ", y3="
    @JvmField var getBytesCharsetSignature =
      "this as java.lang.String).getBytes(charset)"
    @JvmField var creatives = "creatives"
    /**
     * This prefix and campaignEndTimeMillisPrefix end in an underscore so a key forms when a
     * suffix is appended, e.g. "appInstanceId_" plus "42" gives "appInstanceId_42".
     */
    @JvmField var appInstanceIdPrefix = "appInstanceId_"
    @JvmField var adUnit = "ad_unit"
    @JvmField var cea608MimeType = "application/cea-608"
    @JvmField var isAnonymousFunction = "isAnonymousFunction"
    @JvmField var oneTouch = "one_touch"
    @JvmField var immutableSeparator = "immutable, "
    @JvmField var campaignEndTimeMillisPrefix = "campaignEndTimeMillis_"
    @JvmField var loop = "loop"
    @JvmField var billingFlowTimeoutMessage =
      "Time out while launching billing flow. Try to reconnect"
    @JvmField var one = "1"
    @JvmField var cipherSuiteRequiredMessage = "At least one cipher suite is required"
    @JvmField var androidSwitchClassName = "android.widget.Switch"
    @JvmField var module = "module"
    @JvmField var durationOutOfRangeMessage = "Duration value is out of range."
    /**
     * Starts with a space so a name can be placed in front of it, e.g. "Field x" plus this text
     * gives "Field x does not allow nullable values".
     */
    @JvmField var nullableValuesMessage = " does not allow nullable values"
    @JvmField var failing = "failing"
    @JvmField var id = "id"
    @JvmField var workerScope = "workerScope"
    @JvmField var errorMessage = "error_message"
    /**
     * An Android runtime permission name in its manifest form: the android.permission prefix
     * followed by the permission constant.
     */
    @JvmField var readMediaVideoPermission =
      "android.permission.READ_MEDIA_VIDEO"
    @JvmField var caiPrefix = "cai:"
    @JvmField var noCacheDir = "noCacheDir"
    @JvmField var thisPlaceholder = "<this>"
  }
}
