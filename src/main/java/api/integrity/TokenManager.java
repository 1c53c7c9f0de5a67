/*
 * Creates the app's own short-lived access token: an HS256 JWT signed with the api_key string
 * resource. Its expiry is NTP time plus a configured number of minutes, and its claims about the
 * user's purchase come from AppPrefs. It also holds the NTP clock that TokenAuthenticator uses and
 * the integrity fetcher that TokenFetchCoroutine is built from. createToken returns null on any
 * failure, which both callers treat as no new token.
 */
package api.integrity;

import android.app.Application;
import android.content.Context;

import app.context.AppContextProvider;
import app.billing.AppConfig;
import app.core2.ColorUtils;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import app.lifecycle.AppPrefs;
import logging.AppLogger;
import serialization.AccessToken;
import com.lyft.kronos.KronosClock;

import java.util.Date;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

public final class TokenManager {

    public final Context context;
    public final IntegrityTokenFetcher integrityProvider;
    public final KronosClock clock;
    public final IntegrityApi tokenStore;

    public TokenManager(KronosClock clock, Application context,IntegrityTokenFetcher integrityTokenFetcher,
                        IntegrityApi integrityTokenStore) {
        this.clock = clock;
        this.context = context;
        this.integrityProvider = integrityTokenFetcher;
        this.tokenStore = integrityTokenStore;

    }

    /**
     * product_id and subscription_id are both read from PRODUCT_ID, and IS_LIFETIME decides which
     * of them gets it while the other becomes "". With IS_LIFETIME true and PRODUCT_ID "p",
     * product_id is "p" and subscription_id is "". Missing prefs values become "".
     */
    public static void addClaims(JwtBuilder claims) {
        String str;
        IxveLioApplication app = IxveLioApplication.instance;
        boolean key = AppPrefs.checkAndRunFallback();
        boolean booleanFromAppPrefs = ColorUtils.toBoolean(AppPrefs.readBoolean(AppContextProvider.getApplication(), "IS_LIFETIME", false));


        String productIdp2 = AppPrefs.readString(AppContextProvider.getApplication(), "PRODUCT_ID");
        String productIdp = productIdp2 == null ? "" : productIdp2;
        if (!booleanFromAppPrefs) {
            productIdp = null;
        }
        if (productIdp == null) {
            productIdp = "";
        }

        String productIdp3 = AppPrefs.readString(AppContextProvider.getApplication(), "PRODUCT_ID");
        String str2 = productIdp3 == null ? "" : productIdp3;
        if (booleanFromAppPrefs) {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }


        String fromAppPrefs = AppPrefs.readString(AppContextProvider.getApplication(), "ORDER_ID");
        if (fromAppPrefs == null) {
            str = "";
        }else str=fromAppPrefs;

        claims.claim("is_premium", key);
        claims.claim("product_id", productIdp);
        claims.claim("subscription_id", str2);
        claims.claim("order_id", str);
    }

    public final AccessToken createToken() {
        KronosClock clock = this.clock;
        try {

            // A sync is attempted only when no NTP time is available yet. If the time is still
            // null afterwards, the device clock is used.
            if(clock.getCurrentNtpTimeMs()==null){
                clock.sync();
            }

            Long time = clock.getCurrentNtpTimeMs();
            long now = time != null ? time.longValue() : System.currentTimeMillis();


            AppConfig config = AppConfig.INSTANCE;
            Integer jwtDurationInMinutes = AppConfig.getConfig().getJwtDurationInMinutes();
            // With no configured duration the default is 5 minutes, giving 5 × 60000L = 300000 ms.
            // The long literal keeps the multiplication in long arithmetic.
            int minutes = jwtDurationInMinutes == null ? 5 : jwtDurationInMinutes.intValue();

            long duration = minutes * 60000L;

            JwtBuilder claims = Jwts.builder()
                    .setSubject("ignore")
                    .claim("platform", "android")
                    .claim("version", "6.8.0");

            addClaims(claims);
            String jwt = claims.setExpiration(new Date(duration + now))
                    .signWith(SignatureAlgorithm.HS256, this.context.getString(R.string.api_key))
                    .compact();
            // The returned expiresAt is the same instant as the JWT exp, in ms, and it is what the
            // interceptor and authenticator store and compare against.
            return new AccessToken(jwt, duration + now);
        } catch (Exception e) {
            AppLogger.LOGGER.error(e);
            return null;
        }
    }
}
