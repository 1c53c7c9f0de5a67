package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;

import paywall.RefreshFragment;
import popup.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/** The object remover that home's tiles open on a picked picture, through the picker and the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveObjectTest {
    static final int GROUND = PreviewTest.PICTURE;

    /** The scan marks the shapes; a tap on one selects it, and Remove fills it in with the ground around it. */
    @Test
    public void scanMarksTheShapesAndRemovingOneLeavesTheGround() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            awaitScan(remover);
            assertNull("the scan's loading ends", remover.getSupportFragmentManager().findFragmentByTag("LoadingDialogFragment"));
            // The larger (red) shape comes suggested and selected; the user takes it back and picks the black one.
            assertEquals("[0]", remover.getBinding().padView.selectedIds().toString());
            // Drawn selected: tinted on the red shape, and clear over the ground and the black one.
            Bitmap drawn = RemoveBackgroundTest.drawn(remover.getBinding().padView.binding.drawingView);
            float scale = drawn.getWidth() / 60f;
            assertTrue(Color.alpha(drawn.getPixel((int) (44 * scale), (int) (24 * scale))) > 0);
            assertEquals(0, Color.alpha(drawn.getPixel((int) (28 * scale), (int) (4 * scale))));
            assertEquals(0, Color.alpha(drawn.getPixel((int) (14 * scale), (int) (14 * scale))));
            tap(remover, 44, 24);
            tap(remover, 14, 14);
            assertEquals("[1]", remover.getBinding().padView.selectedIds().toString());

            tapRemove(remover);

            Bitmap shown = awaitErase(remover, 1);
            assertTrue(ground(shown.getPixel(14, 14)));
            assertTrue(PreviewTest.near(Color.RED, shown.getPixel(44, 24)));
        } finally {
            backend.stop();
        }
    }

    /** Remove, tapped as the scan leaves it, erases the suggested shape; a shape tapped after that is erased too. */
    @Test
    public void suggestedShapeAndThenATappedOneAreRemoved() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            removeSuggested(remover);
            assertTrue(ground(showing(remover).getPixel(44, 24)));

            tap(remover, 14, 14);
            tapRemove(remover);

            Bitmap shown = awaitErase(remover, 2);
            assertTrue(ground(shown.getPixel(14, 14)));
            assertTrue(ground(shown.getPixel(44, 24)));
        } finally {
            backend.stop();
        }
    }

    /** A picked one-colour picture shows whole on the pad: nothing of the screen draws over it. */
    @Test
    public void pickedPictureShowsWhole() throws Exception {
        Bitmap picture = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GROUND);
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(picture);
            // The scan found nothing on it.
            String none = remover.getString(R.string.remove_object_no_object_found);
            AppStart.idleUntil(() -> shows(remover.getBinding().aiToolView, none).isShown(), 10_000);
            AppStart.idleUntil(() -> true, 200); // the layout that follows

            View area = (View) remover.getBinding().padView.getParent();
            Bitmap drawn = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
            area.draw(new Canvas(drawn));
            // Where the picture's colour shows: its box has the picture's shape, and holds nothing else.
            int left = drawn.getWidth(), top = drawn.getHeight(), right = -1, bottom = -1;
            for (int y = 0; y < drawn.getHeight(); y++) {
                for (int x = 0; x < drawn.getWidth(); x++) {
                    if (!PreviewTest.near(GROUND, drawn.getPixel(x, y))) continue;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
            assertEquals(30 / 50f, (right - left + 1) / (float) (bottom - top + 1), 0.03f);
            for (int y = top; y <= bottom; y += 2) {
                for (int x = left; x <= right; x += 2) {
                    assertTrue(x + "," + y, PreviewTest.near(GROUND, drawn.getPixel(x, y)));
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** The brush panel draws; its slider dragged to the end, the brush marks at that size, and Remove erases what it covered. */
    @Test
    public void brushedAreaIsErased() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            awaitScan(remover);
            remover.getBinding().toolMenu.menuBinding.brushToolIcon.performClick();
            AppStart.picture(remover, "remover-brush");
            Slider size = remover.getBinding().vEditor.findViewById(R.id.slider);
            PreviewTest.drag(size, size.getWidth() - 1);
            assertEquals(size.getValueTo(), remover.getBinding().padView.getBrushSize(), 0.5f);

            drag(remover, 2, 14, 26, 14); // through the black square's middle, at the slider's size over all of it
            tapRemove(remover);

            Bitmap shown = awaitErase(remover, 1);
            assertTrue(ground(shown.getPixel(14, 9)));
            assertTrue(ground(shown.getPixel(14, 19)));
        } finally {
            backend.stop();
        }
    }

    /** Undo brings the shape back, redo erases it again, and compare shows the picture as it was opened. */
    @Test
    public void undoBringsTheShapeBackAndCompareShowsTheOriginal() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            removeSuggested(remover);

            View compare = remover.getBinding().btnPreview;
            press(compare, MotionEvent.ACTION_DOWN);
            assertTrue(PreviewTest.near(Color.RED, showing(remover).getPixel(44, 24)));
            press(compare, MotionEvent.ACTION_UP);
            assertTrue(ground(showing(remover).getPixel(44, 24)));

            remover.findViewById(R.id.btnUndo).performClick();
            AppStart.idleUntil(() -> PreviewTest.near(Color.RED, showing(remover).getPixel(44, 24)), 5_000);
            assertTrue(remover.getViewModel().history.undoStack.isEmpty());

            remover.findViewById(R.id.btnRedo).performClick();
            AppStart.idleUntil(() -> ground(showing(remover).getPixel(44, 24)), 5_000);
        } finally {
            backend.stop();
        }
    }

    /** Super erase is a premium tool: for a free user its switch opens the paywall, and the setting stays off. */
    @Test
    public void superEraseSwitchOpensThePaywallForAFreeUser() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            awaitScan(remover);

            remover.getBinding().velvaVelSwitch.findViewById(R.id.super_erase_switch).performClick();

            AppStart.idleUntil(() -> remover.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RefreshFragment), 5_000);
            assertFalse(remover.getViewModel().mainState.getValue().isVelvaVelEnabled);
        } finally {
            backend.stop();
        }
    }

    /** Home's Remove text and Remove wires tiles: the picture opens in that mode, which finds and erases its shapes. */
    @Test
    public void textAndWireTilesFindAndEraseTheirShapes() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            Bitmap picture = PreviewTest.textAndWire(GROUND);

            for (int tile : new int[]{R.string.auto_ai_tab_text, R.string.auto_ai_tab_wire}) {
                EditorPreviewActivity preview = (EditorPreviewActivity) openPreview(tile, picture);
                AppStart.idleUntil(() -> preview.getBinding().removeButton.isShown(), 10_000);
                // What was found is marked over the picture; the rest of the picture shows through.
                Bitmap found = RemoveBackgroundTest.drawn(preview.getBinding().canvas.findViewById(R.id.mask));
                assertEquals(0, Color.alpha(found.getPixel(found.getWidth() / 2, found.getHeight() / 2)));
                preview.getBinding().removeButton.performClick();
                AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 1, 10_000);
                Bitmap edited = BitmapFactory.decodeFile(PreviewTest.editing(preview).getPath());
                int word = edited.getPixel(edited.getWidth() / 2, edited.getHeight() * 20 / 64);
                int wire = edited.getPixel(edited.getWidth() / 4, edited.getHeight() * 47 / 64);
                boolean text = tile == R.string.auto_ai_tab_text;
                assertEquals(text, PreviewTest.near(GROUND, word));
                assertEquals(!text, PreviewTest.near(GROUND, wire));
                if (!text) continue;
                // Then the Wire tool: the wire goes, and the words stay gone.
                PreviewTest.tapTool(preview, R.string.auto_ai_tab_wire);
                AppStart.idleUntil(() -> preview.getBinding().removeButton.isShown(), 10_000);
                preview.getBinding().removeButton.performClick();
                AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 2, 10_000);
                edited = BitmapFactory.decodeFile(PreviewTest.editing(preview).getPath());
                assertTrue(PreviewTest.near(GROUND, edited.getPixel(edited.getWidth() / 2, edited.getHeight() * 20 / 64)));
                assertTrue(PreviewTest.near(GROUND, edited.getPixel(edited.getWidth() / 4, edited.getHeight() * 47 / 64)));
            }
        } finally {
            backend.stop();
        }
    }

    /** The preview's text and wire uses count for the day: after the last one, the Wire tool shows the daily-limit sheet and does not run. */
    @Test
    public void wireToolAfterTheDaysLastTextRemovalShowsTheLimit() throws Exception {
        // Two of the day's three text and wire removals used (the bundled editor_preview limit).
        PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0));
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = (EditorPreviewActivity) openPreview(R.string.auto_ai_tab_text, PreviewTest.textAndWire(GROUND));
            AppStart.idleUntil(() -> preview.getBinding().removeButton.isShown(), 10_000);
            preview.getBinding().removeButton.performClick();
            AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 1, 10_000);

            PreviewTest.tapTool(preview, R.string.auto_ai_tab_wire);

            AppStart.idleUntil(() -> preview.getSupportFragmentManager().findFragmentByTag("DailyLimitDialog") != null, 5_000);
            assertEquals("remove_text", preview.getViewModel().editorState.getValue().selectedService);
        } finally {
            backend.stop();
            PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
    }

    /** A free user's saves count for the day (SaveCounter); once past the limit, save shows the daily-limit sheet. */
    @Test
    public void saveAfterTodaysLimitShowsTheLimit() throws Exception {
        // Two of the day's three object removals saved (the bundled limit).
        PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            removeSuggested(remover);
            saveStandard(remover);
            AppStart.idleUntil(() -> remover.savedImageDialog != null, 10_000);
            remover.savedImageDialog.dismiss();

            AppStart.idleUntil(() -> Integer.valueOf(0).equals(remover.getViewModel().savesLeft("remove_object")), 5_000);
            remover.findViewById(R.id.reach_limit).performClick();
            AppStart.idleUntil(() -> remover.getSupportFragmentManager().findFragmentByTag("DailyLimitDialog") != null, 5_000);
            assertNull(remover.getSupportFragmentManager().findFragmentByTag("TierSelectDialog"));
        } finally {
            backend.stop();
            PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
    }

    /** Save through the tier popup's standard choice writes the result into the gallery; the saved popup shares it. */
    @Test
    public void saveWritesTheResultIntoTheGallery() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            removeSuggested(remover);

            saveStandard(remover);

            AppStart.idleUntil(() -> remover.savedImageDialog != null && remover.savedImageDialog.getView() != null, 10_000);
            Uri saved = remover.savedImageDialog.savedUri;
            assertNull("each tool chip shows a title", shows(remover.savedImageDialog.requireView(), "one_touch"));
            Bitmap inGallery = BitmapFactory.decodeFile(GalleryStore.file(saved).getPath());
            assertEquals(60, inGallery.getWidth());
            assertTrue(ground(inGallery.getPixel(44, 24)));
            assertTrue(PreviewTest.near(Color.BLACK, inGallery.getPixel(14, 14)));

            remover.savedImageDialog.requireView().findViewById(R.id.saved_image_share).performClick();
            Intent chooser = shadowOf(remover).getNextStartedActivity();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));
        } finally {
            backend.stop();
        }
    }

    /** The backend refusing the erase: the code's error dialog, whose retry erases. */
    @Test
    public void refusedEraseShowsTheErrorAndRetryErases() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            RemoveObjectActivity remover = openRemover(shapes());
            awaitScan(remover);
            backend.limit("/api/object_removal/v5/erase");

            tapRemove(remover);

            DialogFragment[] error = new DialogFragment[1];
            AppStart.idleUntil(() -> (error[0] = errorDialog(remover)) != null && error[0].getView() != null, 10_000);
            assertTrue(remover.getViewModel().history.undoStack.isEmpty());
            assertTrue(shows(error[0].requireView(), remover.getString(R.string.popup_error_unknown_body)) != null);

            shows(error[0].requireView(), remover.getString(R.string.common_retry)).performClick();
            assertTrue(ground(awaitErase(remover, 1).getPixel(44, 24)));
        } finally {
            backend.stop();
        }
    }

    /** The text view under root that shows text, or null. */
    static TextView shows(View root, String text) {
        return AppStart.findView(root, TextView.class, view -> view.getText().toString().equals(text));
    }

    /** The screen's message dialog, once shown. */
    static DialogFragment errorDialog(RemoveObjectActivity remover) {
        for (Fragment shown : remover.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MessageDialog) return (DialogFragment) shown;
        }
        return null;
    }

    /** The scan's objects are in the list. */
    static void awaitScan(RemoveObjectActivity remover) throws InterruptedException {
        AppStart.idleUntil(() -> remover.getBinding().aiToolView.adapter.items.size() == 2, 10_000);
    }

    /** The scan's suggested shape (the red one) removed as it comes selected. */
    static void removeSuggested(RemoveObjectActivity remover) throws InterruptedException {
        awaitScan(remover);
        tapRemove(remover);
        awaitErase(remover, 1);
    }

    /** A finger on Remove and off it again: a disabled Remove does nothing. */
    static void tapRemove(RemoveObjectActivity remover) throws InterruptedException {
        press(remover.getBinding().vRemove, MotionEvent.ACTION_DOWN);
        press(remover.getBinding().vRemove, MotionEvent.ACTION_UP);
    }

    /** Waits for the erase history to reach size; the picture the pad then holds. */
    static Bitmap awaitErase(RemoveObjectActivity remover, int size) throws InterruptedException {
        AppStart.idleUntil(() -> remover.getViewModel().history.undoStack.size() == size, 10_000);
        AppStart.idleUntil(() -> true, 200);
        return remover.getBinding().padView.getImageBitmap();
    }

    /** The save button, then the tier popup's standard choice. */
    static void saveStandard(RemoveObjectActivity remover) throws InterruptedException {
        remover.findViewById(R.id.save_available).performClick();
        AppStart.idleUntil(() -> remover.getSupportFragmentManager().findFragmentByTag("TierSelectDialog") != null, 5_000);
        DialogFragment tiers = (DialogFragment) remover.getSupportFragmentManager().findFragmentByTag("TierSelectDialog");
        AppStart.idleUntil(() -> tiers.getView() != null, 5_000);
        tiers.requireView().findViewById(R.id.first_tier_button).performClick();
    }

    /** What the pad's picture shows now. */
    static Bitmap showing(RemoveObjectActivity remover) {
        return ((BitmapDrawable) ((ImageView) remover.getBinding().padView.binding.imageView).getDrawable()).getBitmap();
    }

    /** The colour of the ground, within the fill's and JPEG's error next to a dark shape. */
    static boolean ground(int actual) {
        return Math.abs(Color.red(GROUND) - Color.red(actual)) + Math.abs(Color.green(GROUND) - Color.green(actual))
                + Math.abs(Color.blue(GROUND) - Color.blue(actual)) < 80;
    }

    static void press(View view, int action) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        AppStart.idleUntil(() -> true, 100);
    }

    /** A tap on the pad at the picture's pixel (x, y). */
    static void tap(RemoveObjectActivity remover, int x, int y) {
        drag(remover, x, y, x, y);
    }

    /** A finger on the pad from the picture's pixel (x1, y1) to (x2, y2). */
    static void drag(RemoveObjectActivity remover, int x1, int y1, int x2, int y2) {
        View surface = remover.getBinding().padView.binding.drawingView;
        Bitmap shown = remover.getBinding().padView.getImageBitmap();
        float sx = surface.getWidth() / (float) shown.getWidth(), sy = surface.getHeight() / (float) shown.getHeight();
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1 * sx, y1 * sy, 0));
        for (int i = 1; i <= 4; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    (x1 + (x2 - x1) * i / 4f) * sx, (y1 + (y2 - y1) * i / 4f) * sy, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x2 * sx, y2 * sy, 0));
    }

    /** A 60x40 picture on GROUND with a black square (8..19, 8..19) and a larger red one (36..51, 16..31). */
    static Bitmap shapes() {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GROUND);
        Canvas canvas = new Canvas(picture);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        canvas.drawRect(8, 8, 20, 20, ink);
        ink.setColor(Color.RED);
        canvas.drawRect(36, 16, 52, 32, ink);
        return picture;
    }

    /** Home's tile with this title, the picker, the picture from the gallery, and the preview it opens. */
    static Activity openPreview(int tile, Bitmap picture) throws Exception {
        GalleryStore.install();
        Uri inGallery = GalleryStore.add(picture, "Camera");
        Activity home = AppStart.home();
        if (!AppStart.composeTexts(home).contains(home.getString(tile))) AppStart.scroll(home, 2_000); // down to the later tiles
        AppStart.clickText(home, home.getString(tile));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        PickerTest.tapPicture(picker, inGallery);
        return AppStart.awaitNextActivity(picker, 10_000);
    }

    /** The remover that the preview opens at once for home's object-removal tile. */
    static RemoveObjectActivity openRemover(Bitmap picture) throws Exception {
        Activity remover = AppStart.awaitNextActivity(openPreview(R.string.home_subtitle_remove, picture), 10_000);
        assertEquals(RemoveObjectActivity.class, remover.getClass());
        return (RemoveObjectActivity) remover;
    }
}
