package ixvelio.app.remove;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;

import anime.editor.AnimeMediaResult;
import anime.editor.AnimeVideoResultFragment;
import app.billing.BitmapSaver;
import app.common.ColorPickerDialogHelper;
import app.popup.AlertDialogFragment;
import app.suggest.EnhanceAnimeResultSheet;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.screen.aiart.AiArtActivity;
import ixvelio.app.remove.screen.aiart.AiArtStyleItemViewModel;
import ixvelio.app.remove.screen.aiart.AiArtUiState;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemViewModel;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.BackendStandIn;

/** The anime tools: the AI-art editor that home's Anime tile opens, and the effect picker with its result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimeTest {
    /** The backend's pastel style on PreviewTest.PICTURE: each channel cut to tones 127 apart. */
    private static final int PASTEL = Color.rgb(0, 127, 254);

    /** A style from the effects list transforms the picture on the backend; Done hands it to the preview. */
    @Test
    public void chosenStyleTransformsThePicture() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = RestoreRestyleTest.openTool(R.string.home_subtitle_anime, RestoreRestyleTest.flat(PreviewTest.PICTURE));
            AiArtActivity aiArt = (AiArtActivity) AppStart.awaitNextActivity(preview, 10_000);

            tapStyle(aiArt, "pastel");

            AppStart.idleUntil(() -> state(aiArt).currentResult != null, 20_000);
            PickerTest.assertColor(PASTEL, RestoreRestyleTest.centre(state(aiArt).currentResult.animeImagePath));
            aiArt.findViewById(R.id.bottom_bar).findViewById(R.id.save_available).performClick();
            assertTrue(aiArt.isFinishing());
            shadowOf(preview).receiveResult(aiArt.getIntent(), shadowOf(aiArt).getResultCode(), shadowOf(aiArt).getResultIntent());
            AppStart.idleUntil(() -> PreviewTest.near(PASTEL, PreviewTest.centre(PreviewTest.editing(preview))), 10_000);
        } finally {
            backend.stop();
        }
    }

    /** The backend's rate limit (429 with Retry-After) shows the wait, and its OK closes the editor. */
    @Test
    public void rateLimitShowsTheWait() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            backend.limit("/api/fairyai/v1/gen_image");
            AiArtActivity aiArt = (AiArtActivity) AppStart.awaitNextActivity(
                    RestoreRestyleTest.openTool(R.string.home_subtitle_anime, RestoreRestyleTest.flat(PreviewTest.PICTURE)), 10_000);

            tapStyle(aiArt, "pastel");

            AlertDialog limit = (AlertDialog) EnhanceTest.shownDialog(aiArt, AlertDialogFragment.class, 20_000);
            TextView message = limit.findViewById(android.R.id.message);
            assertEquals(aiArt.getString(R.string.popup_error_rate_limit_body, "0m30s"), message.getText().toString());
            assertEquals(null, state(aiArt).currentResult);
            limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(aiArt.isFinishing());
        } finally {
            backend.stop();
        }
    }

    /** A free user's premium style opens the plans and nothing is transformed. */
    @Test
    public void premiumStyleOpensThePlansForAFreeUser() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            AiArtActivity aiArt = (AiArtActivity) AppStart.awaitNextActivity(
                    RestoreRestyleTest.openTool(R.string.home_subtitle_anime, RestoreRestyleTest.flat(PreviewTest.PICTURE)), 10_000);

            tapStyle(aiArt, "watercolour");

            Intent plans = shadowOf(aiArt).getNextStartedActivity();
            assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
            assertEquals("select_anime_effect", plans.getStringExtra("source"));
            AppStart.idleUntil(() -> true, 1_000);
            assertEquals(null, state(aiArt).selectedStyle);
        } finally {
            backend.stop();
        }
    }

    /** A free user past today's anime saves gets the daily-limit sheet from save, and nothing is saved. */
    @Test
    public void saveAfterTodaysLimitShowsTheLimit() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            // Today's counter as the app stores it after three anime saves (the bundled limit).
            PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0));
            AnimeResultActivity result = openResult();

            result.getBinding().layerList.footerText.performClick();

            AppStart.idleUntil(() -> result.getSupportFragmentManager().findFragmentByTag("DailyLimitDialog") != null, 5_000);
            assertEquals(null, result.getSupportFragmentManager().findFragmentByTag("DownloadEnhanceImageFragment"));
            assertEquals(null, current(result).animeImageGalleryUri);
        } finally {
            backend.stop();
            // The app's store outlives the test in this process.
            PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
    }

    /**
     * The effect picker (from its launcher entry, on the picture an anime pick prepares): the
     * tutorial's sample style opens the result screen with the backend's
     * picture; the video tab has a video made of it, ending on the anime picture, which a free user's
     * save puts in the gallery; share sends the saved video, and the video tab opened again plays it.
     */
    @Test
    public void effectOpensTheResultWhoseVideoIsMadeAndSaved() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            AnimeResultActivity result = openResult();

            result.getBinding().videoTab.performClick();
            AppStart.idleUntil(() -> current(result).videoInternalStoragePath.length() > 0, 20_000);
            byte[] video = Files.readAllBytes(Paths.get(current(result).videoInternalStoragePath));
            assertTrue(PreviewTest.near(PASTEL, lastFrameCentre(current(result).videoInternalStoragePath)));
            saveAsAFreeUser(result);

            AppStart.idleUntil(() -> current(result).videoGalleryPath.length() > 0, 10_000);
            assertArrayEquals(video, Files.readAllBytes(GalleryStore.last(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).toPath()));
            AppStart.idleUntil(() -> result.getSupportFragmentManager().findFragmentByTag(ColorPickerDialogHelper.NoticeDialog.TAG) != null, 5_000);

            result.getBinding().layerList.secondItem.performClick();
            Intent[] chooser = new Intent[1];
            AppStart.idleUntil(() -> (chooser[0] = shadowOf(result).getNextStartedActivity()) != null, 10_000);
            assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
            Uri shared = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            try (InputStream in = result.getContentResolver().openInputStream(shared)) {
                assertArrayEquals(video, in.readAllBytes());
            }

            result.getBinding().imageTab.performClick();
            AppStart.idleUntil(() -> result.getSupportFragmentManager().findFragmentByTag(AnimeVideoResultFragment.class.getName()) == null, 5_000);
            result.getBinding().videoTab.performClick();
            // A new player on the saved video: ready (or ended, the second played through), with no source error.
            AnimeVideoResultFragment[] tab = new AnimeVideoResultFragment[1];
            AppStart.idleUntil(() -> (tab[0] = (AnimeVideoResultFragment) result.getSupportFragmentManager()
                    .findFragmentByTag(AnimeVideoResultFragment.class.getName())) != null && tab[0].player != null
                    && (tab[0].player.getPlayerError() != null || tab[0].player.getPlaybackState() >= Player.STATE_READY), 10_000);
            assertEquals(null, tab[0].player.getPlayerError());
        } finally {
            backend.stop();
        }
    }

    /**
     * With no photo picked yet, Got it clears the screen, a tap on an effect of the list chooses it
     * and opens the picker, and the picture picked there goes to the result screen in that effect.
     */
    @Test
    public void gotItLetsATapChooseAnEffectWhosePickedPictureGoesToTheResult() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EffectSelectionActivity effects = openEffects(false);
            Uri picture = GalleryStore.add(RestoreRestyleTest.flat(PreviewTest.PICTURE), "Camera");

            effects.findViewById(R.id.btnTutorialAction).performClick();
            View pastel = AppStart.epoxyItem(AppStart.findView(effects.findViewById(R.id.pager), EpoxyRecyclerView.class, list -> true),
                    model -> model instanceof AnimeEffectItemViewModel && "pastel".equals(((AnimeEffectItemViewModel) model).effect.getStyleId()));
            int[] at = new int[2];
            pastel.getLocationInWindow(at);
            float x = at[0] + pastel.getWidth() / 2f, y = at[1] + pastel.getHeight() / 2f;
            // A finger's tap there, through the window, where an overlay left on the screen would take it.
            LayerEditorTest.drag(effects.getWindow().getDecorView(), x, y, x, y);

            Activity picker = AppStart.awaitNextActivity(effects, 10_000);
            PickerTest.tapPicture(picker, picture);
            AppStart.idleUntil(picker::isFinishing, 10_000);
            shadowOf(effects).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            awaitResult(effects);
        } finally {
            backend.stop();
        }
    }

    /** After the first save of a result picture the enhance sheet is offered, with the picture enhanced by the backend, which it saves. */
    @Test
    public void savedResultOffersItsPictureEnhanced() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            // The device's clock at today's date (Robolectric's starts in 1970, the day the sheet counts as last shown).
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            AnimeResultActivity result = openResult();

            saveAsAFreeUser(result);

            EnhanceAnimeResultSheet[] sheet = new EnhanceAnimeResultSheet[1];
            AppStart.idleUntil(() -> (sheet[0] = (EnhanceAnimeResultSheet) result.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof EnhanceAnimeResultSheet).findFirst().orElse(null)) != null, 10_000);
            AppStart.idleUntil(() -> sheet[0].getViewModel().uiState.getValue().outputPath != null, 20_000);
            Bitmap enhanced = BitmapFactory.decodeFile(sheet[0].getViewModel().uiState.getValue().outputPath);
            assertEquals(96, enhanced.getWidth());
            PickerTest.assertColor(PASTEL, enhanced.getPixel(48, 32));
            // A free user's save (after the ad) puts the enhanced picture in the gallery.
            sheet[0].getBinding().iconView.performClick();
            AppStart.idleUntil(() -> {
                Bitmap saved = BitmapFactory.decodeFile(GalleryStore.last().getPath());
                return saved != null && saved.getWidth() == 96;
            }, 10_000);
        } finally {
            backend.stop();
        }
    }

    /**
     * The app started (home, past the splash's sign-in with the backend), then the result screen that
     * the effect picker's tutorial style opens, once it shows the backend's picture.
     */
    private static AnimeResultActivity openResult() throws Exception {
        EffectSelectionActivity effects = openEffects(true);
        effects.findViewById(R.id.effect_item).performClick();
        return awaitResult(effects);
    }

    /**
     * The app started, then the effect picker from its launcher entry (on the picture an anime pick
     * prepares, when `photoPrepared`), once its first visit's tutorial shows.
     */
    private static EffectSelectionActivity openEffects(boolean photoPrepared) throws Exception {
        GalleryStore.install();
        // Notifications allowed, so home asks nothing of the user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppStart.home();
        if (photoPrepared) PreviewTest.save(RestoreRestyleTest.flat(PreviewTest.PICTURE), BitmapSaver.inputImageFile());
        EffectSelectionActivity effects = (EffectSelectionActivity) AppStart.launch(RuntimeEnvironment.getApplication().getString(R.string.anime_effects_title));
        AppStart.idleUntil(() -> effects.tutorialBinding != null, 10_000);
        return effects;
    }

    /** The result screen the picker opens, once it shows the backend's picture in the first style, pastel. */
    private static AnimeResultActivity awaitResult(EffectSelectionActivity effects) throws Exception {
        AnimeResultActivity result = (AnimeResultActivity) AppStart.awaitNextActivity(effects, 10_000);
        AppStart.idleUntil(() -> current(result) != null, 20_000);
        PickerTest.assertColor(PASTEL, RestoreRestyleTest.centre(current(result).animeImagePath));
        return result;
    }

    /** Save, and the download sheet's standard choice (a free user's). */
    private static void saveAsAFreeUser(AnimeResultActivity result) throws InterruptedException {
        result.getBinding().layerList.footerText.performClick();
        PreviewTest.chooseStandardTier(result, "DownloadEnhanceImageFragment");
    }

    /** The colour at the centre of the video's last frame (decoded with jcodec). */
    private static int lastFrameCentre(String video) throws Exception {
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(video)));
        Picture last = null;
        for (Picture frame; (frame = grab.getNativeFrame()) != null; ) last = frame;
        Picture rgb = Picture.create(last.getWidth(), last.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(last.getColor(), ColorSpace.RGB).transform(last, rgb);
        int p = (last.getCroppedHeight() / 2 * last.getWidth() + last.getCroppedWidth() / 2) * 3;
        byte[] data = rgb.getPlaneData(0);
        return Color.rgb(data[p] + 128, data[p + 1] + 128, data[p + 2] + 128);
    }

    private static AnimeMediaResult current(AnimeResultActivity result) {
        return result.getViewModel().state.getValue().currentResult;
    }

    private static void tapStyle(AiArtActivity aiArt, String id) throws InterruptedException {
        AppStart.epoxyItem(aiArt.findViewById(R.id.rv_styles), model -> model instanceof AiArtStyleItemViewModel
                && id.equals(((AiArtStyleItemViewModel) model).style_AnimeEffect.getStyleId())).performClick();
    }

    private static AiArtUiState state(AiArtActivity aiArt) {
        return (AiArtUiState) aiArt.getViewModel2().uiState.getValue();
    }
}
