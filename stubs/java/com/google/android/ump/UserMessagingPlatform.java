// Stand-in for com.google.android.ump.UserMessagingPlatform (user-messaging-platform). There is no
// consent server: an update decides that no consent form is required (the device is treated as
// outside the regions that need one), records gdprApplies=0 under the IAB TCF key in the default
// preferences as the SDK does, and from then on ads can be requested. No form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class UserMessagingPlatform {
    private static final String PREFS = "com.google.android.ump.standin";
    private static final String KEY_STATUS = "consent_status";
    private static volatile StandInConsentInformation information;

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            synchronized (UserMessagingPlatform.class) {
                if (information == null) {
                    Context app = context.getApplicationContext();
                    information = new StandInConsentInformation(app != null ? app : context);
                }
            }
        }
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        failureListener.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built."));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {
            listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION, "Consent information has not been requested."));
            return;
        }
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required."));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private final Context context;

        StandInConsentInformation(Context context) {
            this.context = context;
        }

        private SharedPreferences prefs() {
            return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            prefs().edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("IABTCF_gdprApplies", 0).apply();
            successListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return prefs().getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return getConsentStatus() == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void reset() {
            prefs().edit().clear().apply();
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("IABTCF_gdprApplies").apply();
        }
    }
}
