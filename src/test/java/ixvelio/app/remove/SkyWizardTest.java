package ixvelio.app.remove;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemViewModel;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

import standin.BackendStandIn;

/** The sky wizard, opened from home's tile through the picker and the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkyWizardTest {
    private static final int SKY = Color.rgb(200, 220, 240);
    private static final int GROUND = Color.rgb(60, 110, 40);

    /** A chosen sky goes where the backend found the sky (the top) and not over the ground; Done hands the picture to the preview. */
    @Test
    public void chosenSkyReplacesTheSkyOnly() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = openPreview();
            SkyWizardActivity sky = chooseClearSky(preview);
            sky.getBinding().bottomBar.findViewById(R.id.save_available).performClick();

            AppStart.idleUntil(sky::isFinishing, 20_000);
            shadowOf(preview).receiveResult(sky.getIntent(), shadowOf(sky).getResultCode(), shadowOf(sky).getResultIntent());
            AppStart.idleUntil(() -> !PreviewTest.editing(preview).equals(preview.getIntent().getParcelableExtra("uri")), 10_000);
            Bitmap result = BitmapFactory.decodeFile(PreviewTest.editing(preview).getPath());
            // The sky picture, stretched over the photo: its middle is over the sky's lower part.
            int clear;
            try (InputStream in = new URL("http://127.0.0.1:8080/art/sky-clear.png").openStream()) {
                clear = BitmapFactory.decodeStream(in).getPixel(48, 48);
            }
            PickerTest.assertColor(clear, result.getPixel(24, 10));
            assertTrue(Integer.toHexString(result.getPixel(24, 28)), !PreviewTest.near(clear, result.getPixel(24, 28)));
        } finally {
            backend.stop();
        }
    }

    /** Undo back past the only chosen sky clears it; redo brings that same sky back into the picture. */
    @Test
    public void redoAfterUndoingTheOnlySkyShowsItAgain() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            SkyWizardActivity sky = chooseClearSky(openPreview());
            ImageView skyImage = sky.getBinding().editorView.binding.imageView;

            sky.getBinding().undo.performClick();
            AppStart.idleUntil(() -> skyImage.getDrawable() == null, 5_000);
            sky.getBinding().redo.performClick();
            AppStart.idleUntil(() -> skyImage.getDrawable() != null, 10_000);
        } finally {
            backend.stop();
        }
    }

    /** The preview of a picture whose top is sky and whose lower part is ground, opened for the sky wizard. */
    private static EditorPreviewActivity openPreview() throws Exception {
        Bitmap picture = RestoreRestyleTest.flat(SKY);
        for (int y = 16; y < 32; y++) for (int x = 0; x < 48; x++) picture.setPixel(x, y, GROUND);
        return RestoreRestyleTest.openTool(R.string.home_subtitle_sky_wizard, picture);
    }

    /** The sky wizard that the preview opens, once the backend's sky mask is in and the "Clear" sky is chosen and shown. */
    private static SkyWizardActivity chooseClearSky(EditorPreviewActivity preview) throws Exception {
        SkyWizardActivity sky = (SkyWizardActivity) AppStart.awaitNextActivity(preview, 10_000);
        AppStart.idleUntil(() -> sky.getViewModel().uiState.getValue().maskBitmap != null, 20_000);
        AppStart.epoxyItem(sky.getBinding().rvBackground, model -> model instanceof SkyBackgroundItemViewModel
                && "Clear".equals(((SkyBackgroundItemViewModel) model).photoBackground.getName())).performClick();
        AppStart.idleUntil(() -> sky.getBinding().editorView.binding.imageView.getDrawable() != null, 10_000);
        return sky;
    }
}
