// Stand-in for com.adcolony.sdk.AdColonyAppOptions (AdColony SDK): the privacy settings the app
// hands to AdColony. Kept in memory; the AdColony SDK is not in this build.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    public static final String GDPR = "GDPR";
    public static final String CCPA = "CCPA";
    public static final String COPPA = "COPPA";

    private final Map<String, Boolean> frameworkRequired = new HashMap<>();
    private final Map<String, String> consentStrings = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        frameworkRequired.put(framework.toUpperCase(java.util.Locale.ROOT), required);
        return this;
    }

    public boolean getPrivacyFrameworkRequired(String framework) {
        Boolean required = frameworkRequired.get(framework.toUpperCase(java.util.Locale.ROOT));
        return required != null && required;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consentString) {
        consentStrings.put(framework.toUpperCase(java.util.Locale.ROOT), consentString);
        return this;
    }

    public String getPrivacyConsentString(String framework) {
        return consentStrings.get(framework.toUpperCase(java.util.Locale.ROOT));
    }
}
