package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.popup.AlertDialogFragment;
import ixvelio.app.remove.screen.aiart.AiArtActivity;
import ixvelio.app.remove.screen.aiart.AiArtStyleItemViewModel;
import ixvelio.app.remove.screen.aiart.AiArtUiState;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/** The anime tools: the AI-art editor that home's Anime tile opens, and the effect picker with its result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimeTest {
    /** A style from the effects list transforms the picture on the backend; Done hands it to the preview. */
    @Test
    public void chosenStyleTransformsThePicture() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = RestoreRestyleTest.openTool(R.string.home_subtitle_anime, RestoreRestyleTest.flat(PreviewTest.PICTURE));
            AiArtActivity aiArt = (AiArtActivity) AppStart.awaitNextActivity(preview, 10_000);

            tapStyle(aiArt, "pastel");

            AppStart.idleUntil(() -> state(aiArt).currentResult != null, 20_000);
            // The backend's pastel style: each channel cut to tones 127 apart.
            PickerTest.assertColor(Color.rgb(0, 127, 254), RestoreRestyleTest.centre(state(aiArt).currentResult.animeImagePath));
            aiArt.findViewById(R.id.bottom_bar).findViewById(R.id.save_available).performClick();
            assertTrue(aiArt.isFinishing());
            shadowOf(preview).receiveResult(aiArt.getIntent(), shadowOf(aiArt).getResultCode(), shadowOf(aiArt).getResultIntent());
            AppStart.idleUntil(() -> PreviewTest.near(Color.rgb(0, 127, 254), PreviewTest.centre(PreviewTest.editing(preview))), 10_000);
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

            DialogFragment[] limit = new DialogFragment[1];
            AppStart.idleUntil(() -> (limit[0] = (DialogFragment) aiArt.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof AlertDialogFragment).findFirst().orElse(null)) != null
                    && limit[0].getDialog() != null, 20_000);
            TextView message = limit[0].requireDialog().findViewById(android.R.id.message);
            assertEquals(aiArt.getString(R.string.popup_error_rate_limit_body, "0m30s"), message.getText().toString());
            assertEquals(null, state(aiArt).currentResult);
            ((AlertDialog) limit[0].requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(aiArt.isFinishing());
        } finally {
            backend.stop();
        }
    }

    private static void tapStyle(AiArtActivity aiArt, String id) throws InterruptedException {
        AppStart.epoxyItem(aiArt.findViewById(R.id.rv_styles), model -> model instanceof AiArtStyleItemViewModel
                && id.equals(((AiArtStyleItemViewModel) model).style_AnimeEffect.getStyleId())).performClick();
    }

    private static AiArtUiState state(AiArtActivity aiArt) {
        return (AiArtUiState) aiArt.getViewModel2().uiState.getValue();
    }
}
