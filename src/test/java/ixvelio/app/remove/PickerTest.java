package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.epoxy.SnapImageModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The image picker that home's tool tiles open, on pictures in the device's gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    @Test
    public void pickedPictureReachesTheToolThroughThePreview() throws Exception {
        GalleryStore.install();
        Bitmap picture = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 140, 220));
        Uri inGallery = GalleryStore.add(picture, "Camera");
        Activity home = AppStart.awaitNextActivity(AppStart.launch(), 20_000);
        AppStart.clickText(home, home.getString(R.string.home_subtitle_remove));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);

        tapPicture(picker, inGallery);

        Activity preview = AppStart.awaitNextActivity(picker, 10_000);
        assertEquals(EditorPreviewActivity.class, preview.getClass());
        assertEquals("remove_object", preview.getIntent().getStringExtra("service"));
        Activity tool = AppStart.awaitNextActivity(preview, 10_000);
        assertEquals(RemoveObjectActivity.class, tool.getClass());
        // The tool shows the picture that the pick prepared for it.
        Bitmap[] shown = new Bitmap[1];
        AppStart.idleUntil(() -> (shown[0] = ((RemoveObjectActivity) tool).getBinding().padView.getImageBitmap()) != null, 10_000);
        assertEquals(48, shown[0].getWidth());
        assertColor(Color.rgb(30, 140, 220), shown[0].getPixel(24, 16));
    }

    /** The colour within JPEG's error. */
    static void assertColor(int expected, int actual) {
        int error = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), error < 12);
    }

    /** Taps the picture's tile in the picker's grid once the album shows it. */
    static void tapPicture(Activity picker, Uri picture) throws InterruptedException {
        EpoxyRecyclerView grid = picker.findViewById(R.id.rvGallery);
        int[] position = {-1};
        AppStart.idleUntil(() -> {
            List<EpoxyModel<?>> models = grid.getAdapter() == null ? List.of()
                    : ((com.airbnb.epoxy.EpoxyControllerAdapter) grid.getAdapter()).getCopyOfModels();
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i) instanceof SnapImageModel && picture.equals(((SnapImageModel) models.get(i)).imageUri)) {
                    position[0] = i;
                    return grid.findViewHolderForAdapterPosition(i) != null;
                }
            }
            return false;
        }, 10_000);
        View tile = grid.findViewHolderForAdapterPosition(position[0]).itemView.findViewById(R.id.ivImage);
        tile.performClick();
    }
}
