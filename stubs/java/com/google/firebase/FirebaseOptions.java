// Stand-in for com.google.firebase.FirebaseOptions (firebase-common): the identifying values of a
// Firebase app, built by hand or read from the google-services string resources.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Objects;

public final class FirebaseOptions {
    private final String apiKey;
    private final String applicationId;
    private final String databaseUrl;
    private final String gaTrackingId;
    private final String gcmSenderId;
    private final String storageBucket;
    private final String projectId;

    private FirebaseOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
                            String gcmSenderId, String storageBucket, String projectId) {
        if (TextUtils.isEmpty(applicationId)) {
            throw new IllegalStateException("ApplicationId must be set.");
        }
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }

    /** Reads the values the google-services plugin writes as string resources; null without google_app_id. */
    public static FirebaseOptions fromResource(Context context) {
        String applicationId = readString(context, "google_app_id");
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        return new FirebaseOptions(applicationId, readString(context, "google_api_key"),
                readString(context, "firebase_database_url"), readString(context, "ga_trackingId"),
                readString(context, "gcm_defaultSenderId"), readString(context, "google_storage_bucket"),
                readString(context, "project_id"));
    }

    private static String readString(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }

    public String getApiKey() { return apiKey; }
    public String getApplicationId() { return applicationId; }
    public String getDatabaseUrl() { return databaseUrl; }
    public String getGaTrackingId() { return gaTrackingId; }
    public String getGcmSenderId() { return gcmSenderId; }
    public String getStorageBucket() { return storageBucket; }
    public String getProjectId() { return projectId; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FirebaseOptions)) return false;
        FirebaseOptions other = (FirebaseOptions) o;
        return Objects.equals(applicationId, other.applicationId) && Objects.equals(apiKey, other.apiKey)
                && Objects.equals(databaseUrl, other.databaseUrl) && Objects.equals(gaTrackingId, other.gaTrackingId)
                && Objects.equals(gcmSenderId, other.gcmSenderId) && Objects.equals(storageBucket, other.storageBucket)
                && Objects.equals(projectId, other.projectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(applicationId, apiKey, databaseUrl, gaTrackingId, gcmSenderId, storageBucket, projectId);
    }

    @Override
    public String toString() {
        return "FirebaseOptions{applicationId=" + applicationId + ", projectId=" + projectId + "}";
    }

    public static final class Builder {
        private String apiKey;
        private String applicationId;
        private String databaseUrl;
        private String gaTrackingId;
        private String gcmSenderId;
        private String storageBucket;
        private String projectId;

        public Builder() {}

        public Builder(FirebaseOptions options) {
            applicationId = options.applicationId;
            apiKey = options.apiKey;
            databaseUrl = options.databaseUrl;
            gaTrackingId = options.gaTrackingId;
            gcmSenderId = options.gcmSenderId;
            storageBucket = options.storageBucket;
            projectId = options.projectId;
        }

        public Builder setApiKey(String apiKey) { this.apiKey = apiKey; return this; }
        public Builder setApplicationId(String applicationId) { this.applicationId = applicationId; return this; }
        public Builder setDatabaseUrl(String databaseUrl) { this.databaseUrl = databaseUrl; return this; }
        public Builder setGaTrackingId(String gaTrackingId) { this.gaTrackingId = gaTrackingId; return this; }
        public Builder setGcmSenderId(String gcmSenderId) { this.gcmSenderId = gcmSenderId; return this; }
        public Builder setStorageBucket(String storageBucket) { this.storageBucket = storageBucket; return this; }
        public Builder setProjectId(String projectId) { this.projectId = projectId; return this; }

        public FirebaseOptions build() {
            return new FirebaseOptions(applicationId, apiKey, databaseUrl, gaTrackingId, gcmSenderId, storageBucket, projectId);
        }
    }
}
