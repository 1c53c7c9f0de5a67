// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads): the targeting of one ad
// request. No ad server exists in this build, so no request ever fills.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;
    public static final int ERROR_CODE_INVALID_AD_STRING = 11;
    public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private final Set<String> keywords;
    private final String contentUrl;
    private final Bundle networkExtras;

    protected AdRequest(Builder builder) {
        this.keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
        this.contentUrl = builder.contentUrl;
        this.networkExtras = new Bundle(builder.networkExtras);
    }

    public Set<String> getKeywords() { return keywords; }

    public String getContentUrl() { return contentUrl; }

    /**
     * The SDK's getter takes an adapter class and returns only that adapter's extras; this returns
     * the whole bundle, keyed by class name.
     */
    public Bundle getNetworkExtrasBundle() { return networkExtras; }

    /**
     * This always returns true, whereas the SDK checks whether this device is registered as a test
     * device.
     */
    public boolean isTestDevice(android.content.Context context) { return true; }

    public static class Builder {
        private final Set<String> keywords = new LinkedHashSet<>();
        private String contentUrl;
        private final Bundle networkExtras = new Bundle();

        public Builder() {}

        public Builder addKeyword(String keyword) { keywords.add(keyword); return this; }

        public Builder setContentUrl(String contentUrl) { this.contentUrl = contentUrl; return this; }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
