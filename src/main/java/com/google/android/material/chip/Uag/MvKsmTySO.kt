/*
 * Holds a pool of string constants as public static fields of MvKsmTySO through @JvmField on its
 * companion object. The pool includes format patterns, separators, prefixes and plain keys. All of
 * them are var, so the values form shared mutable state that any caller may reassign. The class
 * has no methods, and nothing in this class reads or combines these values.
 */
package com.google.android.material.chip.Uag

class MvKsmTySO {
  companion object {

    @JvmField var stringType = "STRING"
    @JvmField var windVaneWebView = "WindVaneWebView"
    @JvmField var factoriesSeparator = ",factories:"
    @JvmField var eventId = "eventId"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var residence = "residence"
    @JvmField var getInstallReferrerSignature = "getInstallReferrer(...)"
    /**
     * A pattern for String.format: an integer, a space, a string, then %n, which emits the
     * platform line separator; formatting 3 and "items" gives "3 items" followed by that
     * separator.
     */
    @JvmField var dateSpaceFormat = "%d %s%n"
    @JvmField var crossSeparator = " x "
    @JvmField var chromeDevtoolsServer = "ChromeDevtoolsServer"
    @JvmField var commaSpace = ", "
    @JvmField var autoLightOnSeparator = ", isAutoLightOn="
    @JvmField var request = "request"
    @JvmField var campaignDao = "CampaignDao"
    @JvmField var messageType = "MESSAGE"
    @JvmField var metricsSuffix = " metrics"
    @JvmField var keyValue = "key_value"
    @JvmField var debug = "DEBUG"
    @JvmField var validatedSeparator = ", isValidated="
    @JvmField var principalPrefix = "principal_"
    @JvmField var bitFieldPrefix = "bitField0_"
    @JvmField var appId = "app_id"
    @JvmField var adSlot = "adslot"
    @JvmField var getRestrictedAccountsApi = "get_restricted_accounts_api"
    @JvmField var renderView = "renderView"
    @JvmField var data = "data"
    @JvmField var operateViews = "OperateViews"
    @JvmField var context = "context"
    @JvmField var appOpenAdShowEmitterFlag = "gads:nonagon:app_open_ad_show_emitter:enabled"
    /**
     * A pattern for hours, minutes and seconds: %02d pads to two digits with zeros, so formatting
     * 1, 5 and 9 gives "1:05:09". The first field is not padded, so 12 stays "12".
     */
    @JvmField var durationFormat = "%d:%02d:%02d"
    @JvmField var amazon = "Amazon"
    @JvmField var getPopEnterAnimLabel = "getPopEnterAnim="
    @JvmField var inMobiAudio = "InMobiAudio"
    /**
     * Starts with a space so it can be appended to earlier query text without merging words, e.g.
     * "select * from t" plus this gives "select * from t group by request_id".
     */
    @JvmField var groupByRequestIdClause = " group by request_id"
    @JvmField var horizontalAlignmentLabel = "HorizontalCrossAxisAlignment(horizontal="
    @JvmField var storageUpgradeFailedMessage = "Storage version upgrade failed. Previous, current version"
    @JvmField var responseProtocolPrefix = "Response{protocol="
    @JvmField var latency = "latency"
    @JvmField var tagKey = "tag"
    @JvmField var stateDescription = "stateDescription"
    @JvmField var zzdKey = "zzd"
    /**
     * Holds the same text as data above; the two fields are independent, so reassigning one does
     * not change the other.
     */
    @JvmField var dataKey = "data"
    @JvmField var utmId = "utm_id"
    @JvmField var splashPkResult = "splash_pk_result"
    @JvmField var adUrlList = "ad_url_list"
    @JvmField var out = "out"
    @JvmField var invalidEllipseRyMessage = "Invalid <ellipse> element. ry cannot be negative"
    /**
     * A JVM descriptor of a method with no arguments whose return type is a class reference,
     * written as L, a slash-separated package path and a closing semicolon.
     */
    @JvmField var getSelectedItemSignature =
      "getSelectedItem()Lsnapedit/app/remove/screen/photoeditor/filter/FilterItem;"
    @JvmField var tokenKey = "token"
    @JvmField var txtParseFailedMessage = "failed to parse TXT records"
    @JvmField var orders = "orders"
  }
}
