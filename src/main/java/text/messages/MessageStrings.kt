/*
 * Collects a second flat table of string constants: keys, codec and header names, format patterns
 * and message fragments. Every entry is a mutable @JvmField var, so Java code reads it as a static
 * field and any code can replace its value at runtime.
 */
package text.messages

object MessageStrings {
    @JvmField var unexpectedValue: String = "unexpected"
    @JvmField var receiverParameterName: String = "<this>"
    /**
     * Contains a %s placeholder, to be filled through String.format with a class name.
     */
    @JvmField var classNotFoundFormat: String = "ERROR: Could not find class %s"
    @JvmField var originKey: String = "origin"
    @JvmField var videoDurationKey: String = "video_duration"
    @JvmField var exynosSecureDecoder: String = "OMX.Exynos.avc.dec.secure"
    @JvmField var valueDescKey: String = "valueDesc"
    /**
     * Starts with a space so it can follow a number directly, as in "250 ms.".
     */
    @JvmField var millisecondsSuffix: String = " ms."
    @JvmField var leftKey: String = "left"
    @JvmField var mbMediaViewName: String = "MBMediaView"
    @JvmField var tagKey: String = "TAG"
    @JvmField var firebaseInAppMessagingName: String = "FIREBASE_INAPPMESSAGING"
    @JvmField var framesKey: String = "frames"
    @JvmField var serviceOutOfDateMessage: String = "Service container out of date"
    @JvmField var receivedHttpErrorEvent: String = "onReceivedHttpError"
    @JvmField var cpuModelI7: String = "i7"
    @JvmField var lastVisibleTimestampKey: String = "lastVisibleTimestamp"
    /**
     * Written in JVM descriptor notation: [B means a byte array and Ljava/nio/charset/Charset;
     * means the Charset type, so it matches a parameter list of a byte array followed by a
     * Charset.
     */
    @JvmField var byteArrayCharsetSignature: String = "[BLjava/nio/charset/Charset;"
    @JvmField var isDevKey: String = "isDev"
    /**
     * Standard TLS cipher suite name; it must match character for character when compared with
     * names reported by the platform's SSL APIs.
     */
    @JvmField var tlsEcdheRsa3desCipher: String = "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA"
    @JvmField var playStoreOutdatedCode: String = "PLAY_STORE_VERSION_OUTDATED"
    @JvmField var lifecycleKey: String = "lifecycle"
    @JvmField var emUnit: String = "em"
    @JvmField var setKey: String = "set"
    @JvmField var charSequenceCastMessage: String = "null cannot be cast to non-null type kotlin.CharSequence"
    @JvmField var clubName: String = "Club"
    @JvmField var colorName: String = "Color"
    @JvmField var rlbmtriKey: String = "r_l_b_m_t_r_i"
    @JvmField var numberName: String = "Number"
    @JvmField var hev1Codec: String = "hev1"
    @JvmField var fragmentPrefix: String = "Fragment "
    @JvmField var deletePrevWordAction: String = "DELETE_PREV_WORD"
    @JvmField var npthCallbackThreadName: String = "Npth.initAsync-createCallbackThread"
    /**
     * A regular expression, not a literal. The doubled backslash in the source becomes \d, so the
     * pattern matches "component" followed by one or more digits, such as component1 or
     * component12.
     */
    @JvmField var componentPattern: String = "component\\d+"
    @JvmField var ampersandSeparator: String = "&"
    @JvmField var multiUaPrefsName: String = "sp_multi_ua_data"
    @JvmField var armeabiAbi: String = "armeabi"
    @JvmField var proxyAuthenticateHeader: String = "Proxy-Authenticate"
    @JvmField var mediaViewKey: String = "media_view"
    @JvmField var tSeparator: String = "|T|"
    @JvmField var userAgeRangeKey: String = "user_age_range"
    /**
     * The %d placeholder requires an integer argument; a non-integer passed to String.format
     * throws IllegalFormatConversionException.
     */
    @JvmField var safFdNotFoundFormat: String = "SAF fd %d not found."
    @JvmField var closingParenthesis: String = ")"
    /**
     * Ends with a space so the text actually received can be appended directly after it.
     */
    @JvmField var webvttExpectedMessage: String = "Expected WEBVTT. Got "
    @JvmField var stateKey: String = "state"
    @JvmField var encodedMarker: String = "sucwqvYdgmo"
}
