/*
 * Runs when OkHttp gets an authentication challenge and decides whether to retry with new
 * credentials. If the stored tokens differ from those the failed request carried, the request is
 * retried with the stored ones. On the first challenge only, it renews whichever tokens are past
 * their stored expiry, judged by NTP time, and retries. A later challenge returns null, which ends
 * retrying.
 */
package api.integrity;

import app.context.AppContextProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Authenticator;
import app.lifecycle.AppPrefs;
import serialization.AccessToken;
import ixvelio.app.remove.IxveLioApplication;
import kotlin.text.StringsKt;
import com.lyft.kronos.KronosClock;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {

    public final TokenManager tokenManager;

    public TokenAuthenticator(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public final Request authenticate(Route route, Response response) throws java.io.IOException {
        // Locking on this instance makes concurrent 401s queue up. A thread that waited here then
        // finds the tokens already renewed in prefs and takes the cheap mismatch path below.
        synchronized (this) {
            Request request = response.request();
            String authHeader = request.headers().get("Authorization");

            // The Bearer prefix and surrounding spaces are removed, so "Bearer abc" becomes "abc"
            // and a missing header becomes "".
            String str = authHeader != null ? StringsKt.trim(StringsKt.removePrefix(authHeader, "Bearer")).toString() : null;
            if (str == null) {str = "";}

            String integrityHeader = request.headers().get("X-INTEGRITY-TOKEN");
            String str2 = integrityHeader != null ? StringsKt.trim(StringsKt.removePrefix(integrityHeader, "Bearer")).toString() : null;
            if (str2 == null) str2 = "";

            IxveLioApplication app = IxveLioApplication.instance;
            String token = AppPrefs.readString(AppContextProvider.getApplication(), "ACCESS_TOKEN");
            if (token == null)
                token = "";

            String token2 = AppPrefs.readString(AppContextProvider.getApplication(), "INTEGRITY_ACCESS_TOKEN");
            if (token2 == null) token2 = "";

            // A mismatch means the tokens in prefs are newer than the ones sent. For example, a
            // request sent with "old" while prefs hold "new" is rebuilt with "new" without any
            // fetch. A missing header with a non-empty stored token takes this path too.
            if (!token.equals(str) || !token2.equals(str2)) {

                Request.Builder builder = request.newBuilder();
                builder.removeHeader("Authorization");
                builder.addHeader("Authorization", "Bearer ".concat(token));
                builder.removeHeader("X-INTEGRITY-TOKEN");
                builder.addHeader("X-INTEGRITY-TOKEN", "Bearer ".concat(token2));
                return builder.build();
            }

            int i = 1;
            // The loop counts this response plus its earlier responses. The first challenge gives
            // 1, so tokens are renewed only then, and a 401 on the retried request gives 2, which
            // falls through to returning null.
            for (Response prior = response.priorResponse(); prior != null; prior = prior.priorResponse()) {i++;}
            if (i <= 1) {
                // The clock is synced and read. If there is still no NTP time, it is synced once
                // more, and the device clock is used only if that also fails.
                this.tokenManager.clock.sync();
                TokenManager tokenManager = this.tokenManager;
                KronosClock clock = tokenManager.clock;
                Long time = clock.getCurrentNtpTimeMs();

                long l;
                if (time == null) {
                    tokenManager.clock.sync();
                    Long retryTime = clock.getCurrentNtpTimeMs();
                    if (retryTime != null) {
                        l = retryTime;
                    } else {
                        l = System.currentTimeMillis();
                    }
                } else {
                    l = time;
                }

                IxveLioApplication app2 = IxveLioApplication.instance;
                AccessToken integrityToken = null;
                // Unlike the interceptor, there is no one-minute margin here: a token is renewed
                // only once its stored expiry is reached. An expiry at now+30000 is left alone.
                if (l >= AppPrefs.readLong(AppContextProvider.getApplication(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT")) {
                    TokenManager tokenManager2 = this.tokenManager;
                    tokenManager2.getClass();
                    try { integrityToken = (AccessToken) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenFetchCoroutine(tokenManager2, null)); } catch (InterruptedException e) { throw new java.io.InterruptedIOException(); }

                    // Prefs are updated only on success, so a failed fetch leaves the old
                    // integrity token and expiry in place.
                    if (integrityToken != null) {
                        String ssdNamingIndexToName = integrityToken.value;
                        AppPrefs.putString2(AppContextProvider.getApplication(), "INTEGRITY_ACCESS_TOKEN", ssdNamingIndexToName);
                        AppPrefs.putLong2(integrityToken.expiresAt, AppContextProvider.getApplication(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT");
                    }

                }

                AccessToken accessToken = null;

                if (l >= AppPrefs.readLong(AppContextProvider.getApplication(), "ACCESS_TOKEN_EXPIRED_AT")) {
                    AccessToken accessTokenCreateToken = this.tokenManager.createToken();
                    if (accessTokenCreateToken != null) {
                        String ssdNamingIndexToName2 = accessTokenCreateToken.value;
                        AppPrefs.putString2(AppContextProvider.getApplication(), "ACCESS_TOKEN", ssdNamingIndexToName2);
                        AppPrefs.putLong2(accessTokenCreateToken.expiresAt, AppContextProvider.getApplication(), "ACCESS_TOKEN_EXPIRED_AT");
                    }

                    accessToken = accessTokenCreateToken;
                }

                // Only the renewed headers are replaced, and any token that was not renewed is
                // resent with its old value.
                if (integrityToken != null || accessToken != null) {
                    Request.Builder retryBuilder = request.newBuilder();
                    if (accessToken != null) {
                        retryBuilder.removeHeader("Authorization");
                        retryBuilder.addHeader("Authorization", "Bearer " + accessToken.value);
                    }

                        if (integrityToken != null) {
                            retryBuilder.removeHeader("X-INTEGRITY-TOKEN");
                            retryBuilder.addHeader("X-INTEGRITY-TOKEN", "Bearer " + integrityToken.value);
                        }

                    return retryBuilder.build();
                }

                // When nothing was renewed, because neither token had expired or both fetches
                // failed, the same request is resent once. Its next 401 has a prior response and
                // ends with null.
                Request originalRequest = response.request();
                return originalRequest.newBuilder().build();
            }
            // Returning null tells OkHttp to stop retrying and hand the 401 response to the
            // caller.
            return null;
        }
    }
}
