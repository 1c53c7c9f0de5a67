/*
 * A flat set of shared text values (keys, messages, a format string, a method descriptor and an
 * SQL statement) held as public static String fields with no methods. Because the fields are not
 * final, a write from any class changes what every reader sees.
 */
package com.google.accompanist.permissions.constants;

public class MiscStringConstants {

    public static String maxLengthKey = "maxLength";

    public static String nameKey = "name";

    /**
     * A JVM method descriptor: a method named getSeeAllCallback that takes no arguments and
     * returns kotlin.jvm.functions.Function1.
     */
    public static String seeAllCallbackSignature = "getSeeAllCallback()Lkotlin/jvm/functions/Function1;";

    public static String enumKey = "ENUM";

    public static String typeKey = "type";

    public static String emptyText = "";

    /**
     * A format string with one %s slot. String.format(this, "Foo") gives "Attempting to request an
     * undeclared dependency Foo.", and calling it with no argument throws
     * MissingFormatArgumentException.
     */
    public static String undeclaredDependencyMessage = "Attempting to request an undeclared dependency %s.";

    public static String protobufLoadErrorMessage = "Protobuf runtime is not correctly loaded.";

    public static String getStringPlaceholder = "getString(...)";

    public static String newlineChar = "\n";

    public static String mountedState = "mounted";

    public static String crashInfoKey = "MBRIDGE_CRASH_INFO";

    public static String closeViewVisiblePrefix = "closeViewVisible=";

    public static String boldStyle = "bold";

    public static String f3211Code = "F3211";

    public static String errorMessageSuffix = ", errorMessage=";

    public static String monthPrefix = "month_";

    public static String emptyValue = "";

    public static String modelChangedDuringBindMessage = "The model was changed during the bind call.";

    /**
     * Begins with a closing parenthesis, so the text placed before it must open one.
     */
    public static String greaterThanZeroSuffix = ") must be greater than 0";

    public static String kProperty2Name = "kProperty2";

    public static String installReferrerKey = "install_referrer";

    public static String inMobiBannerLabel = "InMobiBanner";

    public static String tagKey = "TAG";

    public static String adbEnabledKey = "adb_enabled";

    public static String requestWhatPrefix = "Request { what=";

    public static String engineJsUrlKey = "gads:native:engine_js_url_with_protocol";

    public static String bitstreamTypeErrorMessage = "Failed to determine bitstream type";

    public static String unicodeEscapePrefix = "\\u";

    /**
     * IF NOT EXISTS makes the statement a no-op when the index already exists, so running it again
     * does not fail.
     */
    public static String createWorkNameIndexSql = "CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)";

    public static String maxSizeNotPositiveMessage = "maxSize <= 0";

    public static String actualValue = "ACTUAL";

    public static String serviceWorkerInterceptKey = "SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST";

    public static String printScopeStructureName = "printScopeStructure";

    public static String wtKey = "wt";

    /**
     * Holds the same text as getStringPlaceholder.
     */
    public static String getStringPlaceholderAlt = "getString(...)";

    public static String noneValue = "none";

    public static String forceApmCrashKey = "force_apm_crash";

    public static String adTypeKey = "ad_type";

    public static String completeValue = "complete";

    public static String anchorKey = "anchor";

    public static String regionKey = "region";
}
