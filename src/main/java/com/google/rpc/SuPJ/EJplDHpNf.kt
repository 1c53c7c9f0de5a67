/*
 * Holds a pool of string constants as public static fields of EJplDHpNf through @JvmField on its
 * companion object, so callers in either language read them with no accessor. The pool includes
 * messages, file extensions, MIME types, format patterns and fragments that are joined onto other
 * text. Every field is a mutable var, so one reassignment changes the value for every later
 * reader. No method is declared here.
 */
package com.google.rpc.SuPJ

class EJplDHpNf {
  companion object {

    @JvmField var extendedAtomSizeError = "Leaf atom defines extended atom size (unsupported)."
    /**
     * Type URL form: a host prefix, a slash, then the fully qualified protobuf message name of the
     * key type.
     */
    @JvmField var xChaCha20Poly1305KeyType =
      "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
    @JvmField var doubleListPacked = "DOUBLE_LIST_PACKED"
    @JvmField var callingUidPrefix = "Calling UID "
    @JvmField var layoutResourcesUnsupportedMessage =
      "Layout resources are unsupported for views created programmatically."
    @JvmField var scheduledExecutorService = "scheduledExecutorService"
    @JvmField var idSuffix = "_id"
    @JvmField var contentUrlHashes = "content_url_hashes"
    @JvmField var isExpressAd = "mIsExpressAd"
    @JvmField var exceptionAfterLoadSuccess = "exception after load success"
    @JvmField var localRid = "local_rid"
    @JvmField var versionStringBeforeInitMessage =
      "MobileAds.initialize() must be called prior to getting version string."
    @JvmField var chillout = "Chillout"
    @JvmField var bannerResLoadFailed = "banner res load failed"
    @JvmField var zzjKey = "zzj"
    @JvmField var maskBitmapSeparator = ", maskBitmap="
    @JvmField var flvExtension = ".flv"
    @JvmField var androidViewClassName = "android.view.View"
    @JvmField var javaStackCrashReportHint =
      "Please include Java exception stack in crash report ttwebview:"
    @JvmField var tmpExtension = ".tmp"
    /**
     * A format pattern with a single string placeholder; formatting "abc" returns "abc" unchanged,
     * and a null argument is rendered as "null".
     */
    @JvmField var stringFormat = "%s"
    @JvmField var v4StylesHeader = "[V4 Styles]"
    @JvmField var signInButtonCreatorImpl =
      "com.google.android.gms.common.ui.SignInButtonCreatorImpl"
    @JvmField var storageLockAcquireFailed = "Failed to acquire storage lock"
    @JvmField var stsd = "stsd"
    @JvmField var nonNullMutableCollectionCastMessage =
      "null cannot be cast to non-null type kotlin.collections.MutableCollection<T>"
    /**
     * Begins with a space so it reads as the end of a sentence once a subject is put in front of
     * it, e.g. "A connection" followed by this text.
     */
    @JvmField var leakedResponseBodyMessage =
      " was leaked. Did you forget to close a response body?"
    @JvmField var suffixOne = "_1"
    @JvmField var typeLabel = " type="
    /**
     * Opens a parenthesis without closing it, so the closing ")" must come from the text appended
     * afterwards, e.g. "FAILURE (" + "timeout" + ")".
     */
    @JvmField var failureOpenParen = "FAILURE ("
    @JvmField var openParen = "("
    @JvmField var emptyValue = ""
    @JvmField var pt = "pt"
    @JvmField var emptyText = ""
    /**
     * Six characters in one string: space, double quote, apostrophe, less-than, greater-than and
     * hash. The backslash in the source only escapes the quote and is not part of the value.
     */
    @JvmField var unsafeUrlChars = " \"'<>#"
    @JvmField var owner = "owner"
    @JvmField var inflaterNullMessage = "inflater is null"
    @JvmField var divxMimeType = "video/divx"
    @JvmField var index = "index"
    @JvmField var adPlayerConfigResponse = "AD_PLAYER_CONFIG_RESPONSE"
    @JvmField var setTitleRequiredMessage = "A value is required for setTitle"
    @JvmField var onPausedPrefix = "onPaused/"
    /** Read by SkyWizardUiModel.toString; this holder never had its text, so it stays empty. */
    @JvmField var TxeFoTarXvWpZ = ""
  }
}
