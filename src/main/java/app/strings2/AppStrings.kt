/*
 * Holds a flat table of string constants used as keys, intent actions, labels and message
 * fragments. Every entry is a mutable @JvmField var, so Java code reads it as a plain static field
 * and any code can replace its value at runtime. The object has no behaviour of its own, and no
 * entry depends on another.
 */
package app.strings2

object AppStrings {
    @JvmField var cancellingTaskLabel: String = "mCancellingTask="
    @JvmField var encodedValue: String = "AEF#l`gcm{*ntnk\u007fd~b}"
    @JvmField var getPathCall: String = "getPath(...)"
    @JvmField var typeKey: String = "m_type"
    @JvmField var apiLevelMessage: String = "This function can only be used for API Level < 29."
    @JvmField var noFillCode: String = "NO_FILL"
    @JvmField var versionPrefix: String = "version_"
    @JvmField var emptyString: String = ""
    @JvmField var unspecifiedValue: String = "unspecified"
    @JvmField var robotName: String = "Robot"
    @JvmField var dataKey: String = "data"
    @JvmField var viewAction: String = "android.intent.action.VIEW"
    @JvmField var proxyEventsKey: String = "proxyEvents"
    @JvmField var eventsToPersistKey: String = "eventsToPersist"
    @JvmField var hdmiAudioPlugAction: String = "android.media.action.HDMI_AUDIO_PLUG"
    @JvmField var anonymousParameterName: String = "<anonymous parameter 0>"
    @JvmField var intervalDurationKey: String = "interval_duration"
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var readFailureMessage: String = "could not read from file"
    @JvmField var fiveValue: String = "5"
    @JvmField var contextKey: String = "context"
    /**
     * Starts with a comma and ends with a space, so it is meant to be concatenated after one
     * labelled value and before the next, as in ", maxWidth = 120".
     */
    @JvmField var maxWidthLabel: String = ", maxWidth = "
    @JvmField var adRepositoryName: String = "adRepository"
    @JvmField var legacyKeyOne: String = "zzf"
    @JvmField var webviewLoadEvent: String = "onWebviewLoad"
    @JvmField var tsExtension: String = ".ts"
    @JvmField var searchV2Key: String = "search_v2"
    /**
     * Has spaces at both ends and leaves a parenthesis open, so it only reads correctly when
     * joined between other fragments.
     */
    @JvmField var slotsFullMessage: String = " slots is now full (all "
    @JvmField var commaSeparator: String = ","
    @JvmField var legacyKeyTwo: String = "zze"
    @JvmField var carrierKey: String = "carrier"
    @JvmField var loadedState: String = "loaded"
    @JvmField var appIdOriginMethod: String = "getAppIdOrigin"
    @JvmField var bpKey: String = "bp"
    @JvmField var writerName: String = "writer"
    @JvmField var bigViewName: String = "BigView"
    /**
     * Ends in a newline, so whatever is written after this header starts on its own line.
     */
    @JvmField var cacheHeader: String = "OkHttp cache v1\n"
}
