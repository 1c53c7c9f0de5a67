/*
 * Robolectric tests of what the home screen offers. Each test either starts home through
 * AppStart.home() or builds HomeComposeActivity itself with a chosen intent. Before that it sets
 * up preferences, granted permissions, billing store products or published remote config values,
 * then taps as a user would and waits for the next activity or dialog. The checks fall on that
 * screen's class and extras, or on the state the app keeps. The billing store is emptied after
 * every test, and each test that publishes a config value publishes null for it in a finally
 * block, so neither carries into later tests.
 */
package ixvelio.app.remove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.BitmapSaver;
import app.lifecycle.AppPrefs;
import com.android.billingclient.api.BillingTestStore;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import popup.MessageDialog;
import premium.ScreenMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import kotlin.jvm.JvmClassMappingKt;

/** What home itself offers, tapped as the user taps it after the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Tapping the remove tile must open the image picker with FEATURE "remove_object", the same
     * key and value the share screen and super erase tests expect for object removal.
     */
    @Test
    public void toolTileOpensThePickerForThatTool() throws Exception {
        Activity home = AppStart.home();

        AppStart.clickText(home, home.getString(R.string.home_subtitle_remove));

        // Home gets up to 10,000 ms to start the next screen, so the check does not depend on the
        // picker starting within the click itself.
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(ImagePickerActivity.class, picker.getClass());
        assertEquals("remove_object", picker.getIntent().getStringExtra("FEATURE"));
    }

    /** Settings from home; a free user's watermark switch stays on and opens the plans instead. */
    @Test
    public void settingsKeepAFreeUsersWatermark() throws Exception {
        Activity settings = SettingsTest.openSettings();

        // The predicate accepts any view, so this takes the first SwitchMaterial found inside the
        // watermark row; a second switch placed before it in that row would be clicked instead.
        SwitchMaterial watermark = AppStart.findView(settings.findViewById(R.id.setting_watermark_row), SwitchMaterial.class, view -> true);
        watermark.performClick();

        // The click does not uncheck the switch: a free user keeps the watermark, and the plans
        // screen is started with source "setting_watermark" in its place.
        assertTrue(watermark.isChecked());
        Activity premium = AppStart.awaitNextActivity(settings, 10_000);
        assertEquals(PremiumPlanActivity.class, premium.getClass());
        assertEquals("setting_watermark", premium.getIntent().getStringExtra("source"));
    }

    /**
     * Products and purchases put into the billing store by one test are dropped here so the next
     * test starts with an empty store.
     */
    @After
    public void emptyTheStore() {
        BillingTestStore.clearForTest();
    }

    @Test
    public void proButtonOpensThePremiumPlans() throws Exception {
        Activity home = AppStart.home();

        // The button is found by the literal label "PRO", not a string resource, so a changed
        // label breaks this test.
        AppStart.clickText(home, "PRO");

        Activity premium = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(PremiumPlanActivity.class, premium.getClass());
        assertEquals("home_pro_button", premium.getIntent().getStringExtra("source"));
    }

    /** Another app shares a picture: home hands a copy to the share screen, whose tool choice goes back to home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharedImageGoesThroughTheShareScreenToTheChosenTool() throws Exception {
        // The shared picture is written under the app's files directory so a file uri can point at
        // it, as another app's share would.
        File shared = new File(RuntimeEnvironment.getApplication().getFilesDir(), "from-gallery.jpg");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(shared)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The bytes are read before home runs, so the share screen's copy can be compared with the
        // original byte for byte.
        byte[] bytes = Files.readAllBytes(shared.toPath());
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));

        // setup() takes the activity through create, start and resume, so home handles the
        // ACTION_SEND intent as it would at a real launch.
        Activity home = Robolectric.buildActivity(HomeComposeActivity.class, share).setup().get();

        Activity shareScreen = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(ShareImageToIxveLioActivity.class, shareScreen.getClass());
        Uri copy = shareScreen.getIntent().getData();
        // The share screen receives a different uri than the one shared, yet the same bytes: home
        // passes on a copy of the file rather than the sender's uri.
        assertNotEquals(Uri.fromFile(shared), copy);
        assertArrayEquals(bytes, Files.readAllBytes(new File(copy.getPath()).toPath()));

        String removeObjectsTitle = home.getString(R.string.home_subtitle_remove);
        // The tool is found by its exact title among the share screen's services list, using
        // home's string for the remove tile.
        TextView removeObjects = AppStart.findView(shareScreen.findViewById(R.id.rvServices), TextView.class,
                view -> view.getText().toString().equals(removeObjectsTitle));
        removeObjects.performClick();

        // Only the intent the share screen started is checked; home does not run it here. It must
        // name home, carry open_service "remove_object" and point bundle_uri at the copy.
        Intent toHome = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(HomeComposeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals("remove_object", toHome.getStringExtra("open_service"));
        assertEquals(copy, toHome.getParcelableExtra("bundle_uri"));
    }

    /** A free user buys on the premium plans; the store answers unpaid, so the user stays free there. */
    @Test
    public void unpaidPurchaseLeavesTheUserFree() throws Exception {
        // A single one-time product, the lifetime plan, priced $9.99; priceAmountMicros is that
        // price times 1,000,000 (9.99 × 1,000,000 = 9,990,000).
        BillingTestStore.putProductForTest("{\"productId\":\"ixvelio.premium.lifetime\",\"type\":\"inapp\",\"name\":\"Lifetime\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\",\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"USD\"}}");
        Activity home = AppStart.home();
        AppStart.clickText(home, "PRO");
        Activity premium = AppStart.awaitNextActivity(home, 10_000);
        // The plans are filled in after the screen opens, so the test waits for the radio group to
        // get its first child before reading it.
        AppStart.idleUntil(() -> ((RadioGroup) premium.findViewById(R.id.premium_plans)).getChildCount() > 0, 10_000);
        RadioButton plan = (RadioButton) ((RadioGroup) premium.findViewById(R.id.premium_plans)).getChildAt(0);
        // The first plan's label starts with the product's name, showing that it was built from
        // the product put in the store.
        assertTrue(plan.getText().toString(), plan.getText().toString().startsWith("Lifetime"));

        premium.findViewById(R.id.premium_subscribe).performClick();
        AppStart.idleUntil(() -> true, 500);

        // The app's SubscriptionRepository is taken from Koin's global container, with no
        // qualifier and no parameters, so the check reads the same premium state the app uses.
        SubscriptionRepository repository = GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(SubscriptionRepository.class), null, null);
        // The premium flag stays false and the plans screen stays open: an unpaid answer neither
        // grants pro nor closes the screen.
        assertFalse(repository.getPremium().getValue());
        assertFalse(premium.isFinishing());
    }

    /** A notification, another screen or a link sends home a tool to open (open_service): its picker opens. */
    @Test
    public void openServiceIntentOpensThatToolsPicker() throws Exception {
        // Home is built with a plain intent, and the open_service extra arrives later through
        // newIntent, as it would for a home that is already running.
        ActivityController<HomeComposeActivity> home = Robolectric.buildActivity(HomeComposeActivity.class).setup();

        home.newIntent(new Intent(home.get(), HomeComposeActivity.class).putExtra("open_service", "enhance_image"));

        Activity picker = AppStart.awaitNextActivity(home.get(), 10_000);
        assertEquals(ImagePickerActivity.class, picker.getClass());
        // The tool name given in open_service reaches the picker unchanged as its FEATURE extra.
        assertEquals("enhance_image", picker.getIntent().getStringExtra("FEATURE"));

        // A link naming the tool in its open_service query does the same.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ixvelio://home?open_service=remove_background")));
        // The same home handles a second new intent, this time a link whose open_service query is
        // read instead of an extra.
        Activity linked = AppStart.awaitNextActivity(home.get(), 10_000);
        assertEquals("remove_background", linked.getIntent().getStringExtra("FEATURE"));
    }

    /** A notification or the share screen sends home a tool with a picture (bundle_uri): the tool opens with it. */
    @Test
    public void openServiceWithPictureOpensThatTool() throws Exception {
        // A 40x30 picture of one known colour is saved as a JPEG, so its size and colour can be
        // recognised in what the tool receives.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.jpg");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 160, 90));
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Granting the notification permission up front stops home from starting the permission
        // request that homeAsksForNotifications observes, which would otherwise come before the
        // tool.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<HomeComposeActivity> home = Robolectric.buildActivity(HomeComposeActivity.class).setup();

        home.newIntent(new Intent(home.get(), HomeComposeActivity.class).putExtra("open_service", "enhance_image")
                .putExtra("bundle_uri", Uri.fromFile(saved)));

        Activity tool = AppStart.awaitNextActivity(home.get(), 10_000);
        assertEquals(EnhanceImageActivity.class, tool.getClass());
        // The app's BitmapSaver is taken from Koin; its input image file holds the picture handed
        // to the tool, decoded here to compare with the one saved.
        BitmapSaver saver = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(BitmapSaver.class), null, null);
        Bitmap input = BitmapFactory.decodeFile(saver.getInputImageFile().getPath());
        assertEquals(40, input.getWidth());
        assertEquals(30, input.getHeight());
        // The centre pixel's green channel may differ from 160 by up to 8, since JPEG compression
        // does not keep colours exactly.
        assertEquals(160, Color.green(input.getPixel(20, 15)), 8);
    }

    /** Home opened asking for the premium offer (a rejected session at the start) shows the plans as a popup. */
    @Test
    public void launchPremiumOfferOpensThePlansAsAPopup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), HomeComposeActivity.class)
                .putExtra("bundle_should_open_premium", true);

        // The launch intent asks home to open the premium offer at once through
        // bundle_should_open_premium.
        Activity home = Robolectric.buildActivity(HomeComposeActivity.class, launch).setup().get();

        Activity premium = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(PremiumPlanActivity.class, premium.getClass());
        assertEquals("home_launch", premium.getIntent().getStringExtra("source"));
        // The default of -1 is no ordinal of ScreenMode, so a missing screen_mode extra fails this
        // check rather than passing by chance.
        assertEquals(ScreenMode.POPUP.ordinal(), premium.getIntent().getIntExtra("screen_mode", -1));
    }

    /** On a later launch home shows the video enhancer hint once; its button opens the video picker. */
    @Test
    public void laterLaunchShowsTheVideoEnhancerHint() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // first_launch set to false makes this a later launch, which is when home shows its launch
        // hints.
        AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);

        Activity home = Robolectric.buildActivity(HomeComposeActivity.class).setup().get();

        String title = home.getString(R.string.home_onboarding_video_title);
        // The hint's content is read through AppStart.composeTexts on the latest dialog's window,
        // and the test waits until its title appears there.
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.composeTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title), 10_000);
        AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.home_onboarding_try_now));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(VideoPickerActivity.class, picker.getClass());
        // After the hint the stored status is 1, the value nextLaunchIntroducesSuperErase stores
        // to start past this hint.
        assertEquals(1, AppPrefs.readInt(home, "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS"));
    }

    /** Once the video hint was shown, the next launch introduces super erase; its button opens object removal's picker. */
    @Test
    public void nextLaunchIntroducesSuperErase() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
        // putInt2 takes the value before the key, as written here, to store status 1 under the
        // video hint's key.
        AppPrefs.putInt2(RuntimeEnvironment.getApplication(), 1, "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS");

        Activity home = Robolectric.buildActivity(HomeComposeActivity.class).setup().get();

        String title = home.getString(R.string.home_onboarding_super_erase_title);
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.composeTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title), 10_000);
        AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.home_onboarding_try_now));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        assertEquals("remove_object", picker.getIntent().getStringExtra("FEATURE"));
        // The super erase hint records that it was shown, the same preference DeveloperTest sets
        // and then clears.
        assertTrue(AppPrefs.getBoolean(home, "IS_SUPER_ERASE_ONBOARDING_SHOWN", false));
    }

    /** Home asks for the notification permission that its push messages need. */
    @Test
    public void homeAsksForNotifications() throws Exception {
        Activity home = AppStart.home();

        // A permission request shows up as a started activity whose REQUEST_PERMISSIONS_NAMES
        // extra must hold exactly POST_NOTIFICATIONS, no more and no fewer.
        Intent request = shadowOf(home).getNextStartedActivity();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    /** A free user offered the config's best plan gets the limited deal once; claiming it opens the plans. */
    @Test
    public void limitedDealPopupLeadsToThePlans() throws Exception {
        // A yearly subscription with one base plan and one pricing phase of $29.99 billed every
        // P1Y; this is the product the limited deal offers.
        BillingTestStore.putProductForTest("{\"productId\":\"ixvelio.premium.yearly\",\"type\":\"subs\",\"name\":\"Yearly\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"yearly\",\"offerIdToken\":\"t\",\"pricingPhases\":[{\"formattedPrice\":\"$29.99\","
                + "\"priceAmountMicros\":29990000,\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1}]}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The notification permission is granted and first_launch is set to false, so the deal
        // popup is not preceded by the permission request and counts as a later launch.
        AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);

        Activity home = Robolectric.buildActivity(HomeComposeActivity.class).setup().get();

        String claim = home.getString(R.string.home_limited_deal_claim);
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.composeTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(claim), 10_000);
        AppStart.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), claim);
        Activity premium = AppStart.awaitNextActivity(home, 10_000);
        assertEquals(PremiumPlanActivity.class, premium.getClass());
        assertEquals("home_limited_deal_popup", premium.getIntent().getStringExtra("source"));
    }

    /** The config server names a newer version: home offers the update, naming that version; its button opens the store page. */
    @Test
    public void newerVersionInTheConfigOffersTheUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The config names 6.10.3 as the latest version, above the suggested minimum of 6.9.0; the
        // store url points at a local address the test only compares.
        FirebaseRemoteConfig.publishForTest("VERSION_CONFIG", "{\"min_suggested_app_version\": \"6.9.0\", "
                + "\"latest_app_version\": \"6.10.3\", \"url\": \"http://127.0.0.1:8080/store\"}");
        try {
            FragmentActivity home = (FragmentActivity) AppStart.home();

            View dialog = messageDialog(home);
            assertEquals(home.getString(R.string.popup_update_available_title),
                    ((TextView) dialog.findViewById(R.id.message_dialog_title)).getText().toString());
            // The body is the update string formatted with the latest version, and it is trimmed
            // before comparing, so surrounding whitespace in the dialog does not fail the check.
            assertEquals(home.getString(R.string.popup_update_available_body, "6.10.3"),
                    ((TextView) dialog.findViewById(R.id.message_dialog_message)).getText().toString().trim());
            dialog.findViewById(R.id.message_dialog_positive).performClick();
            Intent store = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("http://127.0.0.1:8080/store"), store.getData());
        } finally {
            FirebaseRemoteConfig.publishForTest("VERSION_CONFIG", null);
        }
    }

    /** A use case of the config whose deep link is a mail link (no query to read): home offers the link to the apps that view it. */
    @Test
    public void mailLinkUseCaseOffersTheLinkToOtherApps() throws Exception {
        // One service with a single item whose deep link is a mailto address, with no query, so
        // home has no open_service to read from it.
        FirebaseRemoteConfig.publishForTest("HOME_USECASES_CONFIG", "{\"services\": [{\"id\": \"contact\", \"title\": \"Contact\", "
                + "\"items\": [{\"id\": \"mail\", \"title\": \"Write to us\", \"deep_link\": \"mailto:a@b.c\"}]}]}");
        try {
            Activity home = AppStart.home();
            // The use cases are only scrolled to after the tools have rendered, which the remove
            // tile's title shows.
            AppStart.idleUntil(() -> AppStart.composeTexts(home).contains(home.getString(R.string.home_subtitle_remove)), 10_000);
            AppStart.scroll(home, 5_000); // down to the use cases, under the tools
            // Activities started before the tap, such as the notification request, are cleared, so
            // the next started intent is the one the tap produced.
            shadowOf(home).clearNextStartedActivities();

            AppStart.clickText(home, "Write to us");

            Intent mail = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertEquals(Uri.parse("mailto:a@b.c"), mail.getData());
            // Home stays open after handing the link to other apps.
            assertFalse(home.isFinishing());
        } finally {
            FirebaseRemoteConfig.publishForTest("HOME_USECASES_CONFIG", null);
        }
    }

    /** On a later launch the config server forces an update: nothing opens over it, neither home's popups nor the notification request. */
    @Test
    public void nothingOpensOverTheForcedUpdate() throws Exception {
        // Onboarding is marked as shown and the launch as a later one, so only the forced update
        // and home's own launch popups and requests could appear.
        AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), OnboardingActivity.KEY_SHOWN, true);
        AppPrefs.putBoolean(RuntimeEnvironment.getApplication(), "first_launch", false);
        // The config names 99.0 as the minimum version to force, which the test expects the
        // installed version to be below.
        FirebaseRemoteConfig.publishForTest("VERSION_CONFIG", "{\"min_force_update_app_version\": \"99.0\"}");
        try {
            FragmentActivity home = (FragmentActivity) AppStart.home();

            View dialog = messageDialog(home);
            assertEquals(home.getString(R.string.popup_force_update_title),
                    ((TextView) dialog.findViewById(R.id.message_dialog_title)).getText().toString());
            // Longer than home's load and the second its launch popups wait.
            long end = System.currentTimeMillis() + 3_000;
            AppStart.idleUntil(() -> System.currentTimeMillis() > end, 10_000);
            // After the wait the update dialog is still the latest dialog and still showing, so no
            // popup opened over it.
            assertEquals(dialog, ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Home started no activity at all, neither the plans nor the notification request,
            // although that permission is not granted here.
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            FirebaseRemoteConfig.publishForTest("VERSION_CONFIG", null);
        }
    }

    /** The window of the message dialog (MessageDialog) that home shows. */
    private static View messageDialog(FragmentActivity home) throws InterruptedException {
        // Home's message dialog is a fragment; the test waits up to 10,000 ms for one to be added
        // before reading it.
        AppStart.idleUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof MessageDialog), 10_000);
        // The first MessageDialog among home's fragments is taken; requireDialog throws if that
        // fragment has no dialog yet.
        DialogFragment shown = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MessageDialog).findFirst().get();
        return shown.requireDialog().getWindow().getDecorView();
    }
}
