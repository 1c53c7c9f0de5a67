package app.billing;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import ixvelio.app.remove.data.OneDeviceConfig;

/**
 * The remote settings the editor preview reads: the on-device config and the services come from
 * AppConfig; the usage limit config is read here from remote config key LIMIT_CONFIG.
 */
public final class RemoteConfigs {

    static final String KEY_LIMIT_CONFIG = "LIMIT_CONFIG";

    /**
     * Used when remote config has no usable limit config: text and wire removal count against the
     * daily limit.
     */
    static final LimitConfig DEFAULT_LIMIT_CONFIG =
            new LimitConfig(new LinkedHashSet<>(Arrays.asList("remove_text", "remove_wire")));

    private RemoteConfigs() {
    }

    public static OneDeviceConfig getOneDeviceConfig() {
        return AppConfig.INSTANCE.oneDeviceConfig();
    }

    /** The services of the app config (its bundled list when remote config has none). */
    public static Object getServices() {
        return AppConfig.INSTANCE.getServices();
    }

    /** The usage limit config; the default one when the remote value is missing or unreadable. */
    public static LimitConfig getLimitConfig() {
        String json;
        try {
            json = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE).getString(KEY_LIMIT_CONFIG);
        } catch (RuntimeException e) {
            return DEFAULT_LIMIT_CONFIG;
        }
        return parseLimitConfig(json);
    }

    static LimitConfig parseLimitConfig(String json) {
        if (json == null || json.trim().isEmpty()) {
            return DEFAULT_LIMIT_CONFIG;
        }
        try {
            LimitConfig parsed = new Gson().fromJson(json, LimitConfig.class);
            if (parsed == null || parsed.limitUsageServices == null) {
                return DEFAULT_LIMIT_CONFIG;
            }
            return parsed;
        } catch (RuntimeException e) {
            return DEFAULT_LIMIT_CONFIG;
        }
    }

    /** Which services count against the daily usage limit. */
    public static final class LimitConfig {
        @SerializedName("limit_usage_services")
        private final Set<String> limitUsageServices;

        public LimitConfig(Set<String> limitUsageServices) {
            this.limitUsageServices = limitUsageServices;
        }

        /** The limited service ids; read-only. */
        public Set<String> getLimitUsageServices() {
            return limitUsageServices == null ? null : Collections.unmodifiableSet(limitUsageServices);
        }
    }
}
