package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;


import app.restyle.RestyleUiState;
import ixvelio.app.remove.screen.aiart.AiArtStyleItemViewModel;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import restoration.RestorationUiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/** Restore and restyle, opened from home's tiles through the picker and the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreRestyleTest {
    /** A faded picture comes back with its tones stretched over the whole range; Done hands it to the preview, which saves it. */
    @Test
    public void restoredPictureHasItsTonesStretchedAndSaves() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            Bitmap faded = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
            // Two flat halves give a narrow tone range: the left half is (100,110,120) and the
            // right half, from x 24, is (150,160,170).
            faded.eraseColor(Color.rgb(100, 110, 120));
            for (int x = 24; x < 48; x++) for (int y = 0; y < 32; y++) faded.setPixel(x, y, Color.rgb(150, 160, 170));
            EditorPreviewActivity preview = openTool(R.string.home_subtitle_restore, faded);
            RestorationActivity restore = (RestorationActivity) AppStart.awaitNextActivity(preview, 10_000);

            AppStart.idleUntil(() -> restored(restore) != null, 20_000);
            Bitmap restored = BitmapFactory.decodeFile(restored(restore));
            // Stretching maps the lowest tone, the left half's red of 100, near 0 and the highest,
            // the right half's blue of 170, near 255, so the checks sample one pixel in each half
            // against the limits 30 and 225.
            assertTrue(Integer.toHexString(restored.getPixel(8, 16)), Color.red(restored.getPixel(8, 16)) < 30);
            assertTrue(Integer.toHexString(restored.getPixel(40, 16)), Color.blue(restored.getPixel(40, 16)) > 225);

            restore.getBinding().bottomBar.findViewById(R.id.save_available).performClick();
            assertTrue(restore.isFinishing());
            // Robolectric does not carry a finished activity's result back by itself, so the
            // restoration screen's result code and intent are handed to the preview here.
            shadowOf(preview).receiveResult(restore.getIntent(), shadowOf(restore).getResultCode(), shadowOf(restore).getResultIntent());
            // Decoding the saved gallery file checks that the stretched tones survive saving and
            // are not only on screen.
            Bitmap saved = BitmapFactory.decodeFile(GalleryStore.file(PreviewTest.saveThroughTierPopup(preview)).getPath());
            assertTrue(Color.red(saved.getPixel(8, 16)) < 30 && Color.blue(saved.getPixel(40, 16)) > 225);
        } finally {
            backend.stop();
        }
    }

    /** A refused restoration shows the app's error dialog, and its Retry restores the picture. */
    @Test
    public void refusedRestorationShowsTheErrorAndRetries() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            backend.limit("/api/restore/v1");
            RestorationActivity restore = (RestorationActivity) AppStart.awaitNextActivity(
                    openTool(R.string.home_subtitle_restore, flat(PreviewTest.PICTURE)), 10_000);

            View dialog = EnhanceTest.errorDialog(restore);
            assertEquals(restore.getString(R.string.popup_error_unknown_title),
                    ((TextView) dialog.findViewById(R.id.message_dialog_title)).getText().toString());
            // While the request is refused, no output path is set.
            assertEquals(null, restored(restore));
            // The positive button is Retry; the test then waits up to 20 seconds for the new
            // request's output path.
            dialog.findViewById(R.id.message_dialog_positive).performClick();
            AppStart.idleUntil(() -> restored(restore) != null, 20_000);
        } finally {
            backend.stop();
        }
    }

    /** The styles come from the backend; a chosen style restyles the picture there, and save puts it in the gallery. */
    @Test
    public void chosenStyleRestylesThePictureAndSaves() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RestyleActivity restyle = (RestyleActivity) AppStart.awaitNextActivity(
                    openTool(R.string.home_subtitle_restyle, flat(PreviewTest.PICTURE)), 10_000);

            // The style list is filled from the backend, so the item is found by its model's style
            // id instead of by position.
            AppStart.epoxyItem(restyle.getBinding().rvStyles, model -> model instanceof AiArtStyleItemViewModel
                    && "poster".equals(((AiArtStyleItemViewModel) model).style_AnimeEffect.getStyleId())).performClick();

            // The restyled path stays an empty string, not null, until the backend's answer is in.
            AppStart.idleUntil(() -> !restyleState(restyle).restyledImagePath.isEmpty(), 20_000);
            // The backend's poster style: each channel cut to tones 127 apart.
            PickerTest.assertColor(Color.rgb(0, 127, 254), centre(restyleState(restyle).restyledImagePath));
            restyle.getBinding().tvSave.findViewById(R.id.save_available).performClick();
            // Saving runs asynchronously, so the test waits for the state's saved flag before
            // reading the gallery.
            AppStart.idleUntil(() -> restyleState(restyle).saved, 10_000);
            PickerTest.assertColor(Color.rgb(0, 127, 254), centre(GalleryStore.last().getPath()));
        } finally {
            backend.stop();
        }
    }

    /** The preview that home's tile opens (through the picker) on the picture, put in the test's gallery. */
    static EditorPreviewActivity openTool(int tile, Bitmap picture) throws Exception {
        // The gallery is installed before the picture is added, so the picker opened by the tile
        // lists that picture.
        GalleryStore.install();
        return EnhanceTest.pick(tile, GalleryStore.add(picture, "Camera"));
    }

    static Bitmap flat(int colour) {
        // Same 48 by 32 size as the restore test's picture.
        Bitmap picture = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        return picture;
    }

    static int centre(String path) {
        // Wraps the path in a file Uri so the preview test's centre-pixel reader can decode it.
        return PreviewTest.centre(Uri.fromFile(new java.io.File(path)));
    }

    private static String restored(RestorationActivity restore) {
        // The cast is needed because the state is read from a holder whose value is not typed as
        // RestorationUiModel; the path stays null until a restoration finishes.
        return ((RestorationUiModel) restore.getViewModel().uiState.getValue()).outputFilePath;
    }

    private static RestyleUiState restyleState(RestyleActivity restyle) {
        return (RestyleUiState) restyle.getViewModel().uiStateFlow.getValue();
    }
}
