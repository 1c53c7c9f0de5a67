package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.editor2.EnhanceImageViewModel;
import app.lifecycle.AppPrefs;
import app.popup.ErrorDialogFragment;
import com.android.billingclient.api.BillingTestStore;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import popup.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The enhance screen, opened from home's Enhance tile through the picker and the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnhanceTest {
    /**
     * A free user's picture comes back from the backend at the 2x zoom factor and, being small, is
     * upscaled twice again on the device; Done hands it to the preview, whose save puts it in the gallery.
     */
    @Test
    public void enhancedPictureIsLargerByTheZoomFactorAndSaves() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = pickForEnhance();
            EnhanceImageActivity enhance = (EnhanceImageActivity) AppStart.awaitNextActivity(preview, 10_000);

            Bitmap enhanced = awaitEnhanced(enhance);
            assertEquals(48 * 2 * 2, enhanced.getWidth());
            assertEquals(32 * 2 * 2, enhanced.getHeight());
            PickerTest.assertColor(PreviewTest.PICTURE, enhanced.getPixel(96, 64));
            assertFalse("2x is the chosen factor", enhance.getViewBinding().btnZoom2x.isEnabled());

            enhance.getViewBinding().bottomBar.findViewById(R.id.save_available).performClick();
            assertTrue(enhance.isFinishing());
            shadowOf(preview).receiveResult(enhance.getIntent(), shadowOf(enhance).getResultCode(), shadowOf(enhance).getResultIntent());
            AppStart.idleUntil(() -> BitmapFactory.decodeFile(PreviewTest.editing(preview).getPath()).getWidth() == 192, 10_000);

            Bitmap saved = BitmapFactory.decodeFile(GalleryStore.file(PreviewTest.saveThroughTierPopup(preview)).getPath());
            assertEquals(192, saved.getWidth());
            PickerTest.assertColor(PreviewTest.PICTURE, saved.getPixel(96, 64));
        } finally {
            backend.stop();
        }
    }

    /** The slider shows the picture before left of its split and the enhanced one right of it; the split follows a drag. */
    @Test
    public void sliderComparesThePictureBeforeWithTheEnhancedOne() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EnhanceImageActivity enhance = (EnhanceImageActivity) AppStart.awaitNextActivity(pickForEnhance(), 10_000);
            awaitEnhanced(enhance);

            BeforeAfterImageSlider slider = enhance.getViewBinding().imageSlider;
            AppStart.idleUntil(() -> shownWidth(slider.binding.ivAfter) == 192 && slider.binding.ivAfter.getClipBounds() != null, 5_000);
            assertEquals(48, shownWidth(slider.binding.ivBefore));
            assertEquals(slider.binding.ivAfter.getWidth() / 2, slider.binding.ivAfter.getClipBounds().left, 1);
            drag(slider.binding.seekbar, slider.binding.seekbar.getThumb().getBounds().exactCenterX(), slider.binding.seekbar.getWidth() / 4f);
            assertTrue(slider.getSliderProgress() < 4000);
            assertEquals(slider.binding.ivAfter.getWidth() * slider.getSliderProgress() / 10_000, slider.binding.ivAfter.getClipBounds().left, 1);
        } finally {
            backend.stop();
        }
    }

    /** 4x is the pro factor: a free user's tap opens the plans, and the 2x picture stays. */
    @Test
    public void proZoomOpensThePlansForAFreeUser() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EnhanceImageActivity enhance = (EnhanceImageActivity) AppStart.awaitNextActivity(pickForEnhance(), 10_000);
            awaitEnhanced(enhance);
            String shown = enhance.getViewModel().resultState.savedPath.getValue();

            enhance.getViewBinding().btnZoom4x.performClick();

            Intent plans = shadowOf(enhance).getNextStartedActivity();
            assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
            assertEquals("select_enhance_quality", plans.getStringExtra("source"));
            AppStart.idleUntil(() -> true, 500);
            assertEquals(2, enhance.getViewModel().getMode());
            assertEquals(shown, enhance.getViewModel().resultState.savedPath.getValue());
        } finally {
            backend.stop();
        }
    }

    /** A subscriber (owning the lifetime purchase) is enhanced by the pro service, and gets 4x on a tap. */
    @Test
    public void subscriberIsEnhancedByTheProServiceAndGetsFourTimes() throws Exception {
        BillingTestStore.putPurchaseForTest("inapp", "{\"productId\":\"ixvelio.premium.lifetime\",\"purchaseToken\":\"t-1\"}", "sig");
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            // The standard service refuses its next call: only the pro service answers.
            backend.limit("/api/enhance/v2");
            EnhanceImageActivity enhance = (EnhanceImageActivity) AppStart.awaitNextActivity(pickForEnhance(), 10_000);
            assertEquals(192, awaitEnhanced(enhance).getWidth());

            enhance.getViewBinding().btnZoom4x.performClick();

            for (Intent started; (started = shadowOf(enhance).getNextStartedActivity()) != null; ) {
                assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(PremiumPlanActivity.class.getName()));
            }
            assertFalse(enhance.getViewBinding().btnZoom4x.isEnabled());
            // At 4x the backend's picture is not upscaled again on the device.
            AppStart.idleUntil(() -> enhance.getViewModel().getResultMap().containsKey("4"), 20_000);
            assertEquals(48 * 4, awaitEnhanced(enhance).getWidth());
            assertEquals(1, enhance.getViewModel().getScaleFactor());
        } finally {
            backend.stop();
            BillingTestStore.clearForTest();
            // The app's preferences outlive the test in this process.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppPrefs.setPro(false, c));
        }
    }

    /** A refused enhance shows the app's error dialog with Retry, which asks the backend again. */
    @Test
    public void backendErrorShowsTheErrorDialogAndRetryEnhances() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            backend.limit("/api/enhance/v2");
            EnhanceImageActivity enhance = (EnhanceImageActivity) AppStart.awaitNextActivity(pickForEnhance(), 10_000);

            View dialog = errorDialog(enhance);
            assertEquals(enhance.getString(R.string.popup_error_unknown_title),
                    ((TextView) dialog.findViewById(R.id.message_dialog_title)).getText().toString());
            assertEquals(null, enhance.getViewModel().resultState.stateFlow.getValue());

            dialog.findViewById(R.id.message_dialog_positive).performClick();
            assertEquals(192, awaitEnhanced(enhance).getWidth());
        } finally {
            backend.stop();
        }
    }

    /**
     * Another app shares a file that is no picture and Enhance is chosen on the share screen: home
     * closes its loading and shows the error dialog.
     */
    @Test
    public void sharedFileThatIsNoPictureShowsTheErrorDialog() throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getFilesDir(), "not-a-picture.jpg");
        Files.write(shared.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        ActivityController<HomeComposeActivity> home = Robolectric.buildActivity(HomeComposeActivity.class, share).setup();

        Activity shareScreen = AppStart.awaitNextActivity(home.get(), 10_000);
        String enhanceTitle = shareScreen.getString(R.string.home_subtitle_enhance);
        AppStart.findView(shareScreen.findViewById(R.id.rvServices), TextView.class,
                view -> view.getText().toString().equals(enhanceTitle)).performClick();
        // The share screen hands the picture back to home, which opens Enhance with it.
        home.newIntent(shadowOf(shareScreen).getNextStartedActivity());

        View dialog = shownDialog(home.get(), ErrorDialogFragment.class, 10_000).getWindow().getDecorView();
        assertEquals(home.get().getString(R.string.popup_error_unknown_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertNull("the loading is closed", home.get().getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment"));
    }

    /** Home's Enhance tile, the picker's picture (48x32), and the preview it opens, which opens the enhance screen. */
    static EditorPreviewActivity pickForEnhance() throws Exception {
        GalleryStore.install();
        return pick(R.string.home_subtitle_enhance, PickerTest.galleryPicture("Camera"));
    }

    /** Home's tile, the picker's picture (in the test's gallery), and the preview it opens. */
    static EditorPreviewActivity pick(int tile, Uri picture) throws Exception {
        Activity home = AppStart.home();
        AppStart.clickText(home, home.getString(tile));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        PickerTest.tapPicture(picker, picture);
        return (EditorPreviewActivity) AppStart.awaitNextActivity(picker, 10_000);
    }

    /** The window of the app's error dialog, once it is up. */
    static View errorDialog(FragmentActivity activity) throws InterruptedException {
        return shownDialog(activity, MessageDialog.class, 10_000).getWindow().getDecorView();
    }

    /** The dialog of the activity's first dialog fragment of this type, once it is up. */
    static Dialog shownDialog(FragmentActivity activity, Class<? extends DialogFragment> type, long timeoutMillis) throws InterruptedException {
        DialogFragment[] shown = new DialogFragment[1];
        AppStart.idleUntil(() -> (shown[0] = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null && shown[0].getDialog() != null, timeoutMillis);
        return shown[0].requireDialog();
    }

    /** A finger down on the view at from and moved along to to, where it lets go. */
    private static void drag(View view, float from, float to) {
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    private static int shownWidth(ImageView view) {
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** The enhanced picture the screen shows, once the backend has answered. */
    static Bitmap awaitEnhanced(EnhanceImageActivity enhance) throws InterruptedException {
        EnhanceImageViewModel viewModel = enhance.getViewModel();
        AppStart.idleUntil(() -> viewModel.resultState.stateFlow.getValue() != null, 20_000);
        return BitmapFactory.decodeFile(viewModel.resultState.savedPath.getValue());
    }
}
