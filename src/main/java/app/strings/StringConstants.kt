/*
 * Holds shared string keys, log messages and format templates as static fields. @JvmField exposes
 * each one to Java callers as a plain field. Because each field is a var, any code can reassign it
 * at runtime, and that changes the text for every later reader.
 */
package app.strings

/**
 * 字符串常量存储类
 */
object StringConstants {
    @JvmField var ORDER_LAYOUT_ITEM_KEY = "mbridge_order_layout_item"
    @JvmField var CRASH_AFTER_NATIVE_KEY = "crash_after_native"

    @JvmField var AD_MANAGER_STATE_CREATED_LOG = "AdManager state - CREATED"
    @JvmField var SKADNETWORK_ID_PREFIX = "skadnetworkId_"
    @JvmField var PACKAGE_INFO_ERROR_MESSAGE = "Error getting package info"
    @JvmField var VALUE_KEY = "value"
    /**
     * Ends with a semicolon and a space, so any detail the caller appends follows directly after
     * it.
     */
    @JvmField var JS_BRIDGE_LAYOUT_ERROR_MESSAGE =
        "SDK encountered unexpected error in JavaScriptBridge\$1.onGlobalLayout(); "
    /**
     * Holds the same text as COROUTINE_RESUME_ERROR_ALT, but the two are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    @JvmField var COROUTINE_RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var DOWNLOAD_IMAGE_TYPE = "DOWNLOAD_RESOURCE_TYPE_IMAGE"
    @JvmField var PLAYABLE_WITHOUT_VIDEO_KEY = "playable_ads_without_video"
    /**
     * The escaped dollar sign stays literal, so the value is the text this$0 rather than a string
     * template.
     */
    @JvmField var OUTER_INSTANCE_FIELD = "this\$0"
    @JvmField var ORIENTATION_KEY = "orientation"
    @JvmField var REMOTE_VERIFICATION_ERROR = "RemoteException when sending send verification code response."
    @JvmField var DEVICE_VOLUME_ERROR = "Unhandled deviceVolume error: "
    @JvmField var SDK_VERSION_KEY = "sdk_version"
    @JvmField var IMAGE_KEY = "image"
    @JvmField var STEP_KEY = "step"
    @JvmField var MEDIA_DISPLAY_TITLE_KEY = "android.media.metadata.DISPLAY_TITLE"
    @JvmField var NOT_NULL_MESSAGE_FORMAT = "@NotNull method %s.%s must not return null"
    @JvmField var DAY_VIEW_DECORATOR_KEY = "DAY_VIEW_DECORATOR_KEY"
    @JvmField var NETWORK_REQUEST_FIELD = "\$mNetworkRequest"
    @JvmField var COROUTINE_RESUME_ERROR_ALT = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var JOB_STATE_MESSAGE = "Job is still new or active: "
    @JvmField var INVALID_SVG_ROOT_MESSAGE = "Invalid document. Root element must be <svg>"
    @JvmField var TYPE_ARGUMENT_PROJECTION_PATH = "typeArgumentProto.projection"
    @JvmField var EXPECTED_FORMAT_MESSAGE = "expected format \"%s\""
    @JvmField var PANGOLIN_BASE_URL = "https://pangolin16.sgsnssdk.com"
    @JvmField var AD_ID_FAKE_DEBUG_ERROR = "Fail to get isAdIdFakeForDebugLogging"
    @JvmField var ASSET_ON_CLICK_EXPRESSION = "jsonObject.getJSONObject(KEY_ASSET_ON_CLICK)"
    @JvmField var ANIME_VIDEO_RESULT_FRAGMENT_TAG = "AnimeVideoResultFragment"
    /**
     * Always a carriage return followed by a line feed, whatever line separator the running
     * platform uses.
     */
    @JvmField var LINE_SEPARATOR = "\r\n"
    @JvmField var OPAQUE_LABEL = "ae]f|qtfWmk\u007fm"
    @JvmField var ANR_KSWAPD_TOTAL_KEY = "npth_anr_kswapd_total"
    @JvmField var WINDOW_KEY = "window"
    @JvmField var HEVC_CONFIG_ERROR = "Error parsing HEVC config"
    @JvmField var EXO_PLAYER_HANDLER_NAME = "ExoPlayerImplInternal:Handler"

    // 字符串常量
    @JvmField var BITMAP_KEY = "bitmap"
    @JvmField var COLOR_KEY = "color"
    @JvmField var VIEW_KEY = "view"
    @JvmField var EXTRAS_KEY = "extras"
    @JvmField var EMPTY_STRING = ""
    @JvmField var AG_CODE = "AG"
    @JvmField var PLT_KEY = "plt"
    @JvmField var EMBEDDED_AD_KEY = "embeded_ad"
    @JvmField var ERROR_MESSAGE_KEY = "err_msg"

    @JvmField var APP_KEY = "app"
}
