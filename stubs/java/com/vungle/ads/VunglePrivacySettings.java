// Stand-in for com.vungle.ads.VunglePrivacySettings (Vungle/Liftoff SDK): the privacy choices the
// app hands to Vungle, kept in memory. The Vungle SDK is not in this build.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static volatile Boolean gdprOptIn;
    private static volatile String gdprMessageVersion;
    private static volatile Boolean ccpaOptIn;
    private static volatile Boolean coppaChild;

    private VunglePrivacySettings() {}

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprOptIn = optIn;
        gdprMessageVersion = consentMessageVersion;
    }

    /** "opted_in", "opted_out" or "unknown". */
    public static String getGDPRStatus() {
        Boolean optIn = gdprOptIn;
        return optIn == null ? "unknown" : optIn ? "opted_in" : "opted_out";
    }

    public static String getGDPRMessageVersion() {
        return gdprMessageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaOptIn = optIn;
    }

    public static String getCCPAStatus() {
        Boolean optIn = ccpaOptIn;
        return optIn == null ? "opted_in" : optIn ? "opted_in" : "opted_out";
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
        coppaChild = isUserCoppa;
    }
}
