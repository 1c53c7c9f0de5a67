/*
 * Holds compile-time string constants for keys, message fragments, labels and codes; as const val,
 * each value is inlined where it is read, so a changed value reaches callers only once they are
 * recompiled.
 */
package app.ui.constants

object StringConstants {
    const val AZ_AID_INFO_KEY = "az_aid_info"
    const val INPARCEL_KEY = "inParcel"
    /**
     * The leading space and parenthesis are part of the value, so it is appended straight after
     * the preceding text.
     */
    const val ACTIVITY_STATE_LOG_SUFFIX = " ) received in onActivityStateChanged()"
    const val AUDIO_RAW_MIME_TYPE = "audio/raw"
    const val RULE_SUFFIX = "_rule"
    const val ACTIVITY_KEY = "activity"
    const val LOAD_TASK_NAME = "LoadTask"
    const val ID_KEY = "id"
    const val UPDATE_UI_ACTION = "updateUi"
    const val RAW_PREFIX = "(raw) "
    const val BETWEEN_55_AND_65_LABEL = "between55and65"
    /**
     * Starts with a parenthesis and ends with '#', so text is expected both before and after it.
     */
    const val HASH_SUFFIX = ") #"
    const val FILE_KEY = "file"
    const val WAKE_LOCK_ID_KEY = "androidx.contentpager.content.wakelockid"
    /**
     * VIEW_TAG_KEY and VIEW_NAME_KEY hold this same value, so all three name one key.
     */
    const val VIEW_KEY = "view"
    const val LAST_SUSPENDED_CAUSE_PREFIX = "lastSuspendedCause="
    const val FIRST_INSERT_TIMESTAMP_KEY = "first_insert_timestamp"
    const val NON_AB_LABEL = "NonAB"
    const val NU_LABEL = "NU"
    const val DATA_JSON_PARSE_FAILED_CODE = "DATA_JSON_PARSE_FAILED"
    const val ORIENTATION_KEY = "orientation"
    const val FILE_ALREADY_CACHING_CODE = "FILE_ALREADY_CACHING"
    const val RESUME_BEFORE_INVOKE_MESSAGE = "call to 'resume' before 'invoke' with coroutine"
    const val CONTEXT_KEY = "context"
    const val VIEW_TAG_KEY = "view"
    const val CALLBACK_KEY = "callback"
    const val AUTO_HEIGHT_MODE = "AUTO_HEIGHT"
    const val ZZD_KEY = "zzd"
    const val X_KEY = "x"
    const val BEGINNING_INDEX_MESSAGE = "Beginning index: "
    const val VIEW_NAME_KEY = "view"
    const val COLON_SEPARATOR = ":"
    const val ZIP_READ_ONLY_MESSAGE = "zip file systems are read-only"
    const val HOME_DIALOG_FRAGMENT_TAG = "MelvoVanHomeDialogFragment"
    const val GAME_SESSION_ID_KEY = "unifiedconfig.data.gameSessionId"
    const val VIEW_THUMBNAIL_KEY = "viewThumbnail"
    const val NAV_DEEP_LINK_EMPTY_ACTION_MESSAGE = "The NavDeepLink cannot have an empty action."
    /**
     * Contains a %s placeholder, so it needs formatting with one argument.
     */
    const val ENUM_VALUE_NOT_FOUND_MESSAGE = "value not one of declared Enum instance names for %s"
    const val SRC_LABEL = "Src"
    const val NOT_AVAILABLE_LABEL = "N/A"
    const val CAMPAIGN_DAO_NAME = "CampaignDao"
    const val EM_LABEL = "em"
    const val EMPTY_STRING = ""
}
