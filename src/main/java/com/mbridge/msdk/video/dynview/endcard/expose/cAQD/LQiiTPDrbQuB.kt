/*
 * Holds a pool of string constants as public static fields of LQiiTPDrbQuB via @JvmField in the
 * companion object. Most entries are keys, messages or fragments built to be joined with other
 * text. All fields are var, so their values can be reassigned at run time by any caller. There are
 * no methods.
 */
package com.mbridge.msdk.video.dynview.endcard.expose.cAQD

class LQiiTPDrbQuB {
  companion object {

    @JvmField var playBillingLibraryVersion = "playBillingLibraryVersion"
    @JvmField var unknownLayerTypePrefix = "Unknown layer type "
    @JvmField var rewardVideoRefactorKey =
      ", key: REWARD_VIDEO_REFACTOR_FOR_LOAD"
    /**
     * Closes a parenthesis, then starts a new line with the Default label, so appending "0" ends
     * the text with a line that reads "Default: 0".
     */
    @JvmField var defaultSeparator = ")\nDefault: "
    @JvmField var advImp = "adv_imp"
    @JvmField var reason = "reason"
    @JvmField var grayScale = "Gray Scale"
    @JvmField var metricType = "metricType"
    @JvmField var zzeKey = "zze"
    @JvmField var overrideCustomTheme = "overrideCustomTheme"
    @JvmField var jsVideoBridgeTag = "JS-Video-Brigde"
    @JvmField var notReady = "NOT_READY"
    @JvmField var mofVersion = "mof_ver"
    @JvmField var positiveDimensionMessage =
      "At least one dimension has to be positive number."
    @JvmField var map = "map"
    @JvmField var decoder = "decoder"
    @JvmField var enumValuePrefix = "enumvalue_"
    @JvmField var sizeSeparator = ", size: "
    @JvmField var toLowerCaseLocaleSignature =
      "(this as java.lang.String).toLowerCase(locale)"
    @JvmField var rewardAmount = "reward_amount"
    @JvmField var resumeBeforeInvokeMessage =
      "call to 'resume' before 'invoke' with coroutine"
    @JvmField var slotId = "slotid"
    @JvmField var events = "events"
    @JvmField var from = "from"
    @JvmField var unitId = "unit_id"
    @JvmField var click = "click"
    @JvmField var requestKey = "request"
    /**
     * Same text as resumeBeforeInvokeMessage above, held in a second, independent field;
     * reassigning one leaves the other as it is.
     */
    @JvmField var resumeBeforeInvokeMessage2 =
      "call to 'resume' before 'invoke' with coroutine"
    /**
     * Formatting with "Foo" gives "Class Foo is not found.".
     */
    @JvmField var classNotFoundFormat = "Class %s is not found."
    @JvmField var selectPrefix = "select "
    @JvmField var sessionInfo = "sessionInfo"
    @JvmField var emptyLabel = ""
    @JvmField var keysetNameNullMessage = "keysetName cannot be null"
    @JvmField var deserializer = "deserializer"
    @JvmField var videoPath = "video_path"
    /**
     * Ends with ", but " so the rejected capacity can be appended, e.g. 0 gives "Buffered channel
     * capacity must be at least 1, but 0".
     */
    @JvmField var bufferedChannelCapacityMessage =
      "Buffered channel capacity must be at least 1, but "
    @JvmField var assetBatch = "assetBatch"
  }
}
