package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lyft.kronos.AndroidClockFactory;
import com.lyft.kronos.KronosClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The outside-service stand-ins in stubs/java keep their contract: local, unpaid, unfilled, signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsTest {

    @After
    public void tearDown() {
        BillingTestStore.clearForTest();
    }

    @Test
    public void firebaseAppsRegisterByNameAndDefaultAppIsCreatedOnFirstUse() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId("1:2:android:3").setProjectId("p").build();
        FirebaseApp named = FirebaseApp.initializeApp(app, options, "sign_in_firebase");
        assertSame(named, FirebaseApp.getInstance("sign_in_firebase"));
        assertEquals("p", FirebaseApp.getInstance("sign_in_firebase").getOptions().getProjectId());
        assertNotNull(FirebaseApp.getInstance());
        named.delete();
    }

    @Test
    public void remoteConfigAnswersWithTheAppsDefaults() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("SHOW_WATCH_ADS_OPTION", true);
        defaults.put("LIMIT", 7L);
        defaults.put("NAME", "x");
        config.setDefaultsAsync(defaults);
        Task<Boolean> fetched = config.fetchAndActivate();
        assertTrue(fetched.isComplete());
        assertFalse(fetched.getResult());
        assertTrue(config.getBoolean("SHOW_WATCH_ADS_OPTION"));
        assertEquals(7L, config.getLong("LIMIT"));
        assertEquals("x", config.getString("NAME"));
        assertEquals("", config.getString("UNSET"));
        assertFalse(config.getBoolean("UNSET"));
    }

    @Test
    public void analyticsKeepsValidEventsLocally() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.clearLoggedEventsForTest();
        Bundle params = new Bundle();
        params.putString("position", "1");
        analytics.logEvent("HOMEPAGE_LAUNCH", params);
        analytics.logEvent("A_NAME_THAT_IS_MUCH_TOO_LONG_FOR_ANALYTICS_EVENTS", new Bundle());
        assertEquals(1, analytics.getLoggedEventsForTest().size());
        assertEquals("HOMEPAGE_LAUNCH", analytics.getLoggedEventsForTest().get(0).name);
    }

    @Test
    public void nobodyIsSignedInUntilATestSignsIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertNull(auth.getCurrentUser());
        Task<?> signIn = auth.signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential("id", null));
        assertFalse(signIn.isSuccessful());
        assertNull(auth.getCurrentUser());

        FirebaseUser user = auth.signInForTest("u1", "a@b.c", "A", "google.com");
        assertSame(user, auth.getCurrentUser());
        assertEquals("google.com", user.getProviderData().get(1).getProviderId());
        GetTokenResult token = user.getIdToken(false).getResult();
        assertEquals("u1", token.getClaims().get("user_id"));
        auth.signOut();
        assertNull(auth.getCurrentUser());
    }

    @Test
    public void billingAnswersUnpaidAndAPurchaseFlowEndsWithoutPurchase() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BillingResult> updates = new ArrayList<>();
        List<List<Purchase>> updatedPurchases = new ArrayList<>();
        BillingClient client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> { updates.add(result); updatedPurchases.add(purchases); })
                .enablePendingPurchases()
                .build();
        List<BillingResult> setup = new ArrayList<>();
        client.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(BillingResult billingResult) { setup.add(billingResult); }
            @Override public void onBillingServiceDisconnected() {}
        });
        assertEquals(BillingClient.BillingResponseCode.OK, setup.get(0).getResponseCode());

        List<Purchase> owned = new ArrayList<>();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> owned.addAll(purchases));
        assertTrue(owned.isEmpty());

        ProductDetails offered = BillingTestStore.putProductForTest("{\"productId\":\"premium_year\",\"type\":\"subs\",\"title\":\"Year\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"y\",\"offerIdToken\":\"tok\",\"pricingPhases\":"
                + "[{\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$9.99\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1}]}]}");
        List<ProductDetails> found = new ArrayList<>();
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("premium_year").setProductType("subs").build())).build(),
                (result, list) -> found.addAll(list));
        assertEquals(offered, found.get(0));
        assertEquals("$9.99", found.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

        BillingResult launched = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(found.get(0)).setOfferToken("tok").build())).build());
        assertEquals(BillingClient.BillingResponseCode.OK, launched.getResponseCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, updates.get(0).getResponseCode());
        assertNull(updatedPurchases.get(0));

        List<BillingResult> ack = new ArrayList<>();
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken("unknown").build(), ack::add);
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, ack.get(0).getResponseCode());
    }

    @Test
    public void noAdFillsAndConsentAllowsRequestingAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LoadAdError> errors = new ArrayList<>();
        InterstitialAd.load(activity, "unit", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override public void onAdFailedToLoad(LoadAdError loadAdError) { errors.add(loadAdError); }
            @Override public void onAdLoaded(InterstitialAd ad) { throw new AssertionError("no ad should fill"); }
        });
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, errors.get(0).getCode());

        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        boolean[] updated = {false};
        info.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> updated[0] = true, error -> {});
        assertTrue(updated[0]);
        assertTrue(info.canRequestAds());
    }

    @Test
    public void kronosAnswersFromTheDeviceClock() {
        KronosClock clock = AndroidClockFactory.createKronosClock(RuntimeEnvironment.getApplication());
        clock.sync();
        Long ntp = clock.getCurrentNtpTimeMs();
        assertNotNull(ntp);
        assertTrue(Math.abs(ntp - System.currentTimeMillis()) < 60_000L);
    }
}
