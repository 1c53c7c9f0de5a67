/*
 * Gathers string literals used elsewhere in the app into one Kotlin object: keys, messages, format
 * patterns and names. Because each property is a @JvmField var, Java callers read and write it as
 * a plain static field with no getter, and any assignment at runtime changes the value every later
 * reader sees.
 */
package app.constants

object Constants {
    @JvmField var codeNo204: String = "204"
    @JvmField var scarInitKey: String = "scar_init"
    @JvmField var preferencesFileSuffix: String = ".preferences_pb"
    @JvmField var allowPubEventReportingKey: String = "allow_pub_event_reporting"
    @JvmField var nameIsNullMessage: String = "Name is null"
    /**
     * A String.format pattern taking a string and then an integer, so formatting "items" with 3
     * yields "items[3]".
     */
    @JvmField var indexedNameFormat: String = "%s[%d]"
    @JvmField var idColumn: String = "_id"
    @JvmField var aftkmstId12: String = "AFTKMST12"
    @JvmField var moreOfferShowFailMessage: String = "more offer show fail"
    @JvmField var tokenKey: String = "token"
    @JvmField var getDoubleTypeName: String = "getDoubleType"
    @JvmField var versionString: String = "6.8.0"
    @JvmField var receiveChannelConsumedMessage: String = "ReceiveChannel.consumeAsFlow can be collected just once"
    @JvmField var appIdKey: String = "app_id"
    @JvmField var removeBackgroundKey: String = "remove_background"
    @JvmField var renderViewLoadedMessage: String = "RenderView completed loading ad content, for index "
    @JvmField var getBytesCharsetSnippet: String = "this as java.lang.String).getBytes(charset)"
    @JvmField var getSupportFragmentManagerSnippet: String = "getSupportFragmentManager(...)"
    @JvmField var internalSignalsErrorCode: String = "INTERNAL_SIGNALS_ERROR"
    @JvmField var code2000041: String = "2000041"
    @JvmField var pgsCodecName: String = "S_HDMV/PGS"
    @JvmField var hcrwpcKey: String = "h_c_r_w_p_c"
    /**
     * Ends with a colon and a space so the unrecognised action can be concatenated straight after
     * it; the ClassicTypeSystemContext message and canScheduleRefreshPrefix also end in a space
     * for the same reason.
     */
    @JvmField var unknownRevocationActionMessage: String = "Unknown action sent to RevocationBoundService: "
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var fbValueKey: String = "fb_value"
    @JvmField var itKeyword: String = "it"
    /**
     * Padded with spaces on both sides, so joining "a" and "b" with it gives "a and b".
     */
    @JvmField var andSeparator: String = " and "
    @JvmField var steelBlueColorName: String = "steelblue"
    @JvmField var androidKeystorePrefix: String = "android-keystore://"
    /**
     * Written in JVM method-descriptor form: the method name, the parameter types in parentheses,
     * then the return type, with each class written as L...;.
     */
    @JvmField var getDefaultReportLevelSignature: String = "getDefaultReportLevelForAnnotation(Lorg/jetbrains/kotlin/name/FqName;)Lorg/jetbrains/kotlin/load/java/ReportLevel;"
    @JvmField var emptyString: String = ""
    @JvmField var decoderName: String = "decoder"
    @JvmField var authoritySerialIdKey: String = "authority_serial_id"
    @JvmField var requiresStorageNotLowKey: String = "requires_storage_not_low"
    @JvmField var thisKeyword: String = "this"
    @JvmField var setConsentName: String = "setConsent"
    @JvmField var classicTypeSystemContextMessage: String = "ClassicTypeSystemContext couldn't handle: "
    @JvmField var passportPickNoneEvent: String = "PASSPORT_MAKER_EDITOR_CLICK_PICK_NONE"
    @JvmField var definedByJavascriptValue: String = "DEFINED_BY_JAVASCRIPT"
    @JvmField var canScheduleRefreshPrefix: String = "canScheduleRefresh "
    @JvmField var tLetter: String = "t"
    @JvmField var useSiteName: String = "useSite"
}
