/*
 * Holds a pool of string constants and nothing else: the companion object with @JvmField makes
 * each entry a public static field of waZhPeJAI, so Java and Kotlin callers read it directly
 * without a getter. Every entry is a var, so the pool is shared mutable state: any code can
 * reassign a value, and every later reader sees the new one. The class declares no methods.
 */
package com.google.android.gms.security.VkP

class waZhPeJAI {
  companion object {

    /**
     * A media type with an explicit charset parameter, in the form used as a Content-Type header
     * value; its charset name matches utf8Charset at the end of this pool.
     */
    @JvmField var jsonContentType = "application/json; charset=utf-8"
    @JvmField var adapterOpenedLog = "Adapter called onAdOpened."
    @JvmField var videoThirdQuartileLog = "play:  videoEvents.thirdQuartile()"
    @JvmField var clientPurposeOne = "client_purpose_one"
    @JvmField var textType = "TEXT"
    @JvmField var colorSpace = "ColorSpace"
    @JvmField var tag = "TAG"
    @JvmField var firebaseAppDeletedMessage = "FirebaseApp was deleted"
    @JvmField var emptyString = ""
    @JvmField var document = "Document"
    @JvmField var cdmaEvdoA = "cdma_evdo_a"
    @JvmField var malformedVarintMessage = "CodedInputStream encountered a malformed varint."
    @JvmField var token = "token"
    @JvmField var writeDatesWithZoneId = "WRITE_DATES_WITH_ZONE_ID"
    @JvmField var streamTitle = "streamtitle"
    /**
     * JVM method descriptor form: the method name, then the parameter types in parentheses (one
     * UnaryOperator reference), then V for a void return.
     */
    @JvmField var replaceAllSignature = "replaceAll(Ljava/util/function/UnaryOperator;)V"
    @JvmField var credentialTooOld = "CREDENTIAL_TOO_OLD_LOGIN_AGAIN"
    @JvmField var sto = "sto"
    @JvmField var cronetDownloadCallback = "CronetDownloadCallback"
    @JvmField var instreamAdCallbackInterface =
      "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback"
    @JvmField var protoValueParameterList = "proto.valueParameterList"
    @JvmField var l5460 = "l5460"
    @JvmField var pangleWebViewTag = "TTAD.PangleWebView"
    @JvmField var inMobi = "InMobi"
    @JvmField var argument = "argument"
    /**
     * The leading comma and space and the trailing equals sign fit these separators between fields
     * of toString-style text, e.g. appending "5" after centerSeparator gives ", center=5".
     */
    @JvmField var homeTier2ServicesSeparator = ", homeTier2Services="
    @JvmField var aLetter = "a"
    /**
     * Ends in a colon and a space so the rejected input can be appended directly, e.g. adding
     * "RAW" gives "Unable to parse OutputPrefixType: RAW".
     */
    @JvmField var outputPrefixTypeParseError = "Unable to parse OutputPrefixType: "
    @JvmField var podAdContext = "podAdContext"
    @JvmField var videoViewed = "videoViewed"
    @JvmField var ad = "ad"
    @JvmField var h = "H"
    @JvmField var errorCheckingPermission = "ERROR_CHECKING_PERMISSION"
    @JvmField var size = "size"
    @JvmField var isKeyguardLocked = "is_keyguard_locked"
    @JvmField var millis = "millis"
    @JvmField var centerSeparator = ", center="
    @JvmField var messagePrefix = "message_"
    @JvmField var items = "items"
    /**
     * The same text is declared in the other string holders too; each copy is a separate field, so
     * reassigning one leaves the others unchanged.
     */
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var zzgKey = "zzg"
    @JvmField var japan = "JP"
    @JvmField var appOpenAdNativeManager = "AppOpenAdNativeManager"
    @JvmField var utf8Charset = "UTF-8"
  }
}
