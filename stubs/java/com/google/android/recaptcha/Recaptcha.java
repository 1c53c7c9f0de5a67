// Stand-in for com.google.android.recaptcha.Recaptcha (reCAPTCHA Enterprise for Android). The
// reCAPTCHA servers are not reachable here, so the client's token is made on the device from the
// site key, action and time, unsigned; only a server that cannot check reCAPTCHA would take it.
package com.google.android.recaptcha;

import android.app.Application;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public final class Recaptcha {
    private Recaptcha() {}

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return getTasksClient(application, siteKey, 10_000L);
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, final String siteKey, long timeout) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Site key must not be empty."));
        }
        final String packageName = application.getPackageName();
        return Tasks.<RecaptchaTasksClient>forResult(new RecaptchaTasksClient() {
            private final SecureRandom random = new SecureRandom();

            @Override
            public Task<String> executeTask(RecaptchaAction action) {
                return executeTask(action, 10_000L);
            }

            @Override
            public Task<String> executeTask(RecaptchaAction action, long timeout) {
                byte[] nonce = new byte[16];
                random.nextBytes(nonce);
                String record = packageName + "|" + siteKey + "|" + action.getAction() + "|" + System.currentTimeMillis() + "|"
                        + Base64.encodeToString(nonce, Base64.NO_WRAP);
                return Tasks.forResult(Base64.encodeToString(record.getBytes(StandardCharsets.UTF_8),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
            }
        });
    }
}
