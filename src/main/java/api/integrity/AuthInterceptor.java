/*
 * Adds credential headers to outgoing requests before they are sent. For requests whose URL
 * contains the base endpoint, it sets an Authorization bearer JWT and an X-INTEGRITY-TOKEN bearer
 * value when the caller has not already set them. Each value is reused from AppPrefs or, near
 * expiry, replaced by a fresh one from TokenManager and stored back with its expiry.
 * TokenAuthenticator reads the same prefs keys when a request is rejected. After that, every
 * request gets a purchase-token header and, while a Firebase user is signed in, a Firebase token
 * header.
 */
package api.integrity;

import android.app.Application;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Calendar;

import app.context.AppContextProvider;
import okhttp3.internal.http.RealInterceptorChain;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import app.lifecycle.AppPrefs;
import com.google.firebase.FirebaseApp;
import serialization.AccessToken;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import kotlin.text.StringsKt;

public final class AuthInterceptor implements Interceptor {

    public final Context context;
    public final TokenManager tokenManager;

    public AuthInterceptor(TokenManager tokenManager, Application context) {
        this.tokenManager = tokenManager;
        this.context = context;
    }

    /**
     * The match is a case-sensitive substring test on the full URI, so any URL that contains the
     * base_endpoint string anywhere counts as an API request.
     */
    public final boolean isApiRequest(Request request) {
        String string = request.url().uri().toString();
        String string2 = context.getString(R.string.base_endpoint);
        return StringsKt.contains(string, string2, false);
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Request.Builder builder = request.newBuilder();
        Headers headers = request.headers();
        String authorization = headers.get("Authorization");
        // A non-empty Authorization header set by the caller is kept as is, and no token is read
        // or created for it.
        if (authorization == null || authorization.length() == 0) {

            if (isApiRequest(request)) {

                IxveLioApplication lasAppPrefsKey = IxveLioApplication.instance;
                // This is the token's remaining lifetime in ms. With expiry at now+90000 the value
                // is 90000 ≥ 60000, so the cached token is reused. With expiry at now+30000 a new
                // one is created, which renews tokens a minute before they expire.
                long lPadding = AppPrefs.readLong(context, "ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().getTimeInMillis();

                if (lPadding >= 60000) {
                    String key = "ACCESS_TOKEN";

                    String stringFromAppPrefs = AppPrefs.readString(context, key);
                    // A missing stored token turns into an empty string, so the header is sent as
                    // "Bearer " followed by nothing.
                    String str = stringFromAppPrefs == null ? "" : stringFromAppPrefs;


                    builder.addHeader("Authorization", "Bearer " + str);
                } else {

                    AccessToken token = tokenManager.createToken();

                    // When no token could be made, the original request is sent at once, so the
                    // integrity, purchase and Firebase headers below are not added to it either.
                    if (token == null) {
                        return realChain.proceed(request);
                    }


                    String value = token.value;
                    builder.addHeader("Authorization", "Bearer " + value);
                    // Persisting the value and expiry lets later requests and TokenAuthenticator
                    // reuse this token until it is within a minute of expiresAt.
                    AppPrefs.putString2(context, "ACCESS_TOKEN", value);
                    AppPrefs.putLong2(token.expiresAt, context, "ACCESS_TOKEN_EXPIRED_AT");
                }


            }
        }
        String integrity = headers.get("X-INTEGRITY-TOKEN");
        if (integrity == null || integrity.length() == 0) {
            if (isApiRequest(request)) {


                IxveLioApplication companion2 = IxveLioApplication.instance;
                // The same one-minute renewal window applies here, using the integrity token's own
                // prefs keys.
                long readLong2 = AppPrefs.readLong(context, "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT") - Calendar.getInstance().getTimeInMillis();


                if (readLong2 >= 60000) {
                    String key2 = "INTEGRITY_ACCESS_TOKEN";

                    String str3 = AppPrefs.readString(context, key2);

                    if (str3 == null) str3 = "";
                    builder.addHeader("X-INTEGRITY-TOKEN", "Bearer " + str3);
                } else {
                    tokenManager.getClass();
                    // runBlocking holds the OkHttp call thread until the integrity fetch finishes.
                    // Interruption is rethrown as InterruptedIOException so OkHttp handles it as
                    // an I/O failure of the call.
                    Object obj; try { obj = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TokenFetchCoroutine(tokenManager, null)); } catch (InterruptedException e) { throw new java.io.InterruptedIOException(); }
                    // On a null result the request still goes ahead, just without an integrity
                    // header, unlike the access-token branch, which returns early.
                    if (obj != null) {
                        String value2 = ((AccessToken) obj).value;
                        builder.addHeader("X-INTEGRITY-TOKEN", "Bearer " + value2);
                        AppPrefs.putString2(context, "INTEGRITY_ACCESS_TOKEN", value2);

                        AppPrefs.putLong2(((AccessToken) obj).expiresAt, context, "INTEGRITY_ACCESS_TOKEN_EXPIRED_AT");
                    }
                }
            }
        }

        IxveLioApplication app = IxveLioApplication.instance;
        String purchaseToken = AppPrefs.readString(AppContextProvider.getApplication(), "PURCHASE_TOKEN");
        // This is added to every request, API or not, and an empty string is sent when nothing is
        // stored.
        builder.addHeader("X-PURCHASE-TOKEN", purchaseToken == null ? "" : purchaseToken);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"));
        // The header value comes from the stored FIREBASE_JWT_TOKEN pref, not from the signed-in
        // user object, and it is added only while the named Firebase app has a current user.
        if (firebaseAuth.getCurrentUser() != null) {
            String token2 = AppPrefs.readString(AppContextProvider.getApplication(), "FIREBASE_JWT_TOKEN");
            String str5 = token2 != null ? token2 : "";
            builder.addHeader("X-FIREBASE-TOKEN", str5);
        }
        return realChain.proceed(builder.build());
    }
}
