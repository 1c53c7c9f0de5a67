package api.integrity;

import application.AppContextProvider;
import continuation.EmptyContext;
import coroutines.Coroutines;
import headers.HttpRequest;
import app.headers.HttpResponse;
import headers.RequestAuthenticator;
import headers.RequestBuilder;
import app.lifecycle.AppPrefs;
import serialization.AccessToken;
import ixvelio.app.remove.IxveLioApplication;
import text.StringUtils;
import time.SyncedClock;
import app.headers.y0_2;

public final class TokenAuthenticator implements RequestAuthenticator {

    public final TokenManager tokenManager;

    public TokenAuthenticator(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public final HttpRequest authenticate(y0_2 route, HttpResponse response) {
        synchronized (this) {
            HttpRequest request = response.request;
            String authHeader = request.headers.get("Authorization");

            String str = authHeader != null ? StringUtils.trim(StringUtils.removePrefix(authHeader, "Bearer")).toString() : null;
            if (str == null) {str = "";}

            String integrityHeader = request.headers.get("X-INTEGRITY-TOKEN");
            String str2 = integrityHeader != null ? StringUtils.trim(StringUtils.removePrefix(integrityHeader, "Bearer")).toString() : null;
            if (str2 == null) str2 = "";

            IxveLioApplication app = IxveLioApplication.instance;
            String token = AppPrefs.readString(AppContextProvider.getApplication(), "ACCESS_TOKEN");
            if (token == null)
                token = "";

            String token2 = AppPrefs.readString(AppContextProvider.getApplication(), "INTEGRITY_ACCESS_TOKEN");
            if (token2 == null) token2 = "";

            if (!token.equals(str) || !token2.equals(str2)) {

                RequestBuilder builder = request.newBuilder();
                builder.headers.removeAll("Authorization");
                builder.addHeader("Authorization", "Bearer ".concat(token));
                builder.headers.removeAll("X-INTEGRITY-TOKEN");
                builder.addHeader("X-INTEGRITY-TOKEN", "Bearer ".concat(token2));
                return builder.build();
            }

            int i = 1;
            for (HttpResponse prior = response.priorResponse; prior != null; prior = prior.priorResponse) {i++;}
            if (i <= 1) {
                this.tokenManager.clock.source.sync();
                TokenManager tokenManager = this.tokenManager;
                SyncedClock clock = tokenManager.clock;
                Long time = clock.getTimeMillis();

                long l;
                if (time == null) {
                    tokenManager.clock.source.sync();
                    Long retryTime = clock.getTimeMillis();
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
                if (l >= AppPrefs.readLong(AppContextProvider.getApplication(), "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT")) {
                    TokenManager tokenManager2 = this.tokenManager;
                    tokenManager2.getClass();
                    integrityToken = (AccessToken) Coroutines.runBlocking(EmptyContext.INSTANCE, new TokenFetchCoroutine(tokenManager2, null));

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

                if (integrityToken != null || accessToken != null) {
                    RequestBuilder retryBuilder = request.newBuilder();
                    if (accessToken != null) {
                        retryBuilder.headers.removeAll("Authorization");
                        retryBuilder.addHeader("Authorization", "Bearer " + accessToken.value);
                    }

                        if (integrityToken != null) {
                            retryBuilder.headers.removeAll("X-INTEGRITY-TOKEN");
                            retryBuilder.addHeader("X-INTEGRITY-TOKEN", "Bearer " + integrityToken.value);
                        }

                    return retryBuilder.build();
                }

                HttpRequest originalRequest = response.request;
                return originalRequest.newBuilder().build();
            }
            return null;
        }
    }
}
