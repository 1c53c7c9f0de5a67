// Stand-in implementation of Play Integrity's StandardIntegrityManager. Google's integrity servers
// are not reachable here, so the token is made on the device: an unsigned, unencrypted record of
// the request (package, request hash, cloud project, time) that carries no device, app or licence
// verdict, so a server checking verdicts will not accept it as a pass.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class StandInStandardIntegrityManager implements StandardIntegrityManager {
    private final Context context;

    StandInStandardIntegrityManager(Context context) {
        this.context = context;
    }

    @Override
    public Task<StandardIntegrityTokenProvider> prepareIntegrityToken(PrepareIntegrityTokenRequest request) {
        final long projectNumber = request.cloudProjectNumber();
        return Tasks.<StandardIntegrityTokenProvider>forResult(tokenRequest -> {
            String hash = tokenRequest.requestHash();
            if (hash != null && hash.length() > 500) {
                return Tasks.forException(new IllegalArgumentException("Request hash is longer than 500 characters."));
            }
            try {
                JSONObject details = new JSONObject()
                        .put("packageName", context.getPackageName())
                        .put("requestHash", hash == null ? JSONObject.NULL : hash)
                        .put("cloudProjectNumber", projectNumber)
                        .put("timestampMillis", System.currentTimeMillis())
                        .put("verdicts", JSONObject.NULL);
                final String token = Base64.encodeToString(details.toString().getBytes(StandardCharsets.UTF_8),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                return Tasks.<StandardIntegrityToken>forResult(new StandardIntegrityToken() {
                    @Override
                    public String token() {
                        return token;
                    }
                });
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        });
    }
}
