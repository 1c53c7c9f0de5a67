package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController;
import ixvelio.app.remove.screen.removebg.crop.RatioItemView;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editbackground.ColorItemViewModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import popup.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/** The remove-background tool, opened from home's tile on a picture the test makes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBackgroundTest {
    static final int GROUND = Color.rgb(240, 230, 140);
    static final int SHAPE = Color.rgb(200, 30, 30);
    private BackendStandIn backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendStandIn.start(8080);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The eraser page shows the picture cut out: the ground is gone, the shape stays. */
    @Test
    public void cutOutLeavesTheShapeOnATransparentGround() throws Exception {
        Activity tool = openTool();
        BrushImageView cutOut = shownCutOut(tool);

        Bitmap shown = drawn(cutOut);
        for (int y = 0; y < 40; y += 3) {
            for (int x = 0; x < 60; x += 3) {
                boolean ground = x < 18 || x > 41 || y < 8 || y > 31;
                boolean shape = x > 21 && x < 38 && y > 11 && y < 28;
                int pixel = at(cutOut, shown, x, y);
                if (ground) assertEquals(x + "," + y, 0, Color.alpha(pixel));
                if (shape) assertTrue(Integer.toHexString(pixel), PreviewTest.near(SHAPE, pixel));
            }
        }
    }

    /** A stroke of the eraser across the shape clears it from the cut-out; undo brings it back. */
    @Test
    public void eraseStrokeChangesTheMaskAndUndoRestoresIt() throws Exception {
        Activity tool = openTool();
        BrushImageView cutOut = shownCutOut(tool);

        stroke(tool, 10, 20, 50, 20);

        assertEquals(0, Color.alpha(at(cutOut, drawn(cutOut), 30, 20)));
        tool.findViewById(R.id.remove_bg_undo).performClick();
        assertTrue(PreviewTest.near(SHAPE, at(cutOut, drawn(cutOut), 30, 20)));
    }

    /** Crop at 1:1: the eraser gets back the cut-out cut to a square frame. */
    @Test
    public void ratioCropGivesThatRatio() throws Exception {
        // The crop view asks the device's GPU for its largest texture, which this host can't
        // answer: the size the library itself falls back to.
        Field textureSize = com.canhub.cropper.BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        textureSize.setAccessible(true);
        textureSize.setInt(null, 2048);
        Activity tool = openTool();
        shownCutOut(tool);

        tool.findViewById(R.id.remove_bg_crop).performClick();
        View crop = awaitPage(tool, CropImageFragment.class).requireView();
        RatioItemView[] square = new RatioItemView[1];
        AppStart.idleUntil(() -> (square[0] = AppStart.findView(crop, RatioItemView.class,
                v -> v.ratio != null && "1:1".equals(RatioEpoxyController.label(v.ratio)))) != null, 10_000);
        square[0].performClick();
        crop.findViewById(R.id.crop_done).performClick();

        Bitmap cut = awaitPage(tool, RemoveBackgroundMainEditorFragment.class).getViewModel().state.getValue().editingBitmap;
        assertEquals(cut.getWidth(), cut.getHeight());
    }

    /** A colour from the background list fills where the ground was; the shape stays over it. */
    @Test
    public void colourBackgroundFillsTheTransparentPixels() throws Exception {
        Activity tool = openTool();
        shownCutOut(tool);

        whiteBackground(tool);

        EditBackgroundView canvas = AppStart.findView(tool.getWindow().getDecorView(), EditBackgroundView.class, v -> true);
        AppStart.idleUntil(() -> true, 200);
        Bitmap shown = drawn(canvas);
        RectF picture = shownRect(canvas, canvas.getObjectLayerView().getImageView());
        for (float[] at : new float[][]{{0.05f, 0.5f}, {0.5f, 0.1f}}) {
            assertEquals(Color.WHITE, shown.getPixel((int) (picture.left + at[0] * picture.width()), (int) (picture.top + at[1] * picture.height())));
        }
        assertTrue(PreviewTest.near(SHAPE, shown.getPixel((int) picture.centerX(), (int) picture.centerY())));
    }

    /** A free user saves from the bar under the tool's title, through the tier popup's standard choice: a PNG in the gallery, transparent where the ground was. */
    @Test
    public void savedPngKeepsItsAlpha() throws Exception {
        Activity tool = openTool();
        shownCutOut(tool);
        RemoveBackgroundMainEditorFragment eraser = eraser(tool);

        View bar = tool.findViewById(R.id.bottom_bar);
        assertEquals(tool.getString(R.string.home_subtitle_remove_background), ((TextView) bar.findViewById(R.id.title)).getText().toString());
        bar.findViewById(R.id.save_available).performClick();
        PreviewTest.chooseStandardTier(eraser.getChildFragmentManager(), "DownloadEnhanceImageFragment");

        AppStart.idleUntil(() -> eraser.getViewModel().state.getValue().saveImageResult != null, 10_000);
        File file = GalleryStore.file(eraser.getViewModel().state.getValue().saveImageResult.getSavedUri());
        assertTrue(file.getName(), file.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(60, saved.getWidth());
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)));
        assertTrue(PreviewTest.near(SHAPE, saved.getPixel(30, 20)));
        assertEquals(255, Color.alpha(saved.getPixel(30, 20)));
    }

    /** Save from the background page, white chosen: the picture at its own size, white where the ground was, the shape over it. */
    @Test
    public void backgroundPageSavesThePictureWithItsBackground() throws Exception {
        Activity tool = openTool();
        shownCutOut(tool);
        EditBackgroundFragment page = whiteBackground(tool);
        File before = GalleryStore.last();

        page.requireView().findViewById(R.id.save).findViewById(R.id.save_available).performClick();
        PreviewTest.chooseStandardTier(page.getChildFragmentManager(), "DownloadEnhanceImageFragment");

        Bitmap saved = GalleryStore.awaitSaved(before);
        assertEquals(60, saved.getWidth());
        assertEquals(40, saved.getHeight());
        assertEquals(Color.WHITE, saved.getPixel(5, 5));
        assertTrue(PreviewTest.near(SHAPE, saved.getPixel(30, 20)));
    }

    /**
     * On the background page, two fingers on the cut-out spread to twice their distance and turned
     * a quarter scale it twice and turn it a quarter; the finger left after the first lifts drags it
     * by its own move.
     */
    @Test
    public void pinchAndTheFingerLeftMoveTheCutOutWithTheFingers() throws Exception {
        Activity tool = openTool();
        shownCutOut(tool);
        View boundary = AppStart.findView(whiteBackground(tool).requireView(), SnapLayerImageView.class, view -> true)
                .findViewById(R.id.boundaryContainer);
        AppStart.idleUntil(() -> boundary.getWidth() > 0, 5_000);
        float d = Math.min(boundary.getWidth(), boundary.getHeight()) / 4f;
        float x = boundary.getLeft() + boundary.getPivotX() + boundary.getTranslationX();
        float y = boundary.getTop() + boundary.getPivotY() + boundary.getTranslationY();
        float translationX = boundary.getTranslationX();
        float translationY = boundary.getTranslationY();
        float scale = boundary.getScaleX();
        float rotation = boundary.getRotation();
        long down = AppStart.pinch(boundary, d);
        assertEquals(scale * 2, boundary.getScaleX(), 0.05f);
        assertEquals(rotation - 90, boundary.getRotation(), 1f);

        View parent = (View) boundary.getParent();
        AppStart.touch(parent, down, MotionEvent.ACTION_POINTER_UP, 0, x, y - d, x, y + d);
        AppStart.touch(parent, down, MotionEvent.ACTION_MOVE, 1, x + 10, y + d + 10);
        assertEquals(translationX + 10, boundary.getTranslationX(), 0.5f);
        assertEquals(translationY + 10, boundary.getTranslationY(), 0.5f);
    }

    /** The cut-out call answered with an error: the screen shows the error and Retry cuts the picture out. */
    @Test
    public void failedCutOutShowsTheErrorAndRetryRecovers() throws Exception {
        backend.limit("/api/rmbg/v1");
        FragmentActivity tool = (FragmentActivity) openTool();

        DialogFragment[] error = new DialogFragment[1];
        AppStart.idleUntil(() -> (error[0] = (DialogFragment) tool.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialog).findFirst().orElse(null)) != null && error[0].getView() != null, 10_000);
        TextView title = error[0].requireView().findViewById(R.id.message_dialog_title);
        assertEquals(tool.getString(R.string.popup_error_unknown_title), title.getText().toString());
        error[0].requireView().findViewById(R.id.message_dialog_positive).performClick();
        View retry = tool.findViewById(R.id.btnRetry);
        assertTrue(retry.isShown());
        retry.performClick();

        Bitmap shown = drawn(shownCutOut(tool));
        assertEquals(0, Color.alpha(at(shownCutOut(tool), shown, 5, 5)));
        assertTrue(PreviewTest.near(SHAPE, at(shownCutOut(tool), shown, 30, 20)));
    }

    /** The layer editor's remove-background step, opened as the layer editor opens it: it hands back the cut-out. */
    @Test
    public void layerEditorStepHandsBackTheCutOut() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "layer.jpg");
        PreviewTest.save(picture(), file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectAndRemoveBackgroundActivity.class)
                .putExtra("FROM_EDITOR", true).setData(Uri.fromFile(file));
        Activity step = Robolectric.buildActivity(DetectAndRemoveBackgroundActivity.class, intent).setup().get();

        AppStart.idleUntil(step::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        RemovedImageData data = shadowOf(step).getResultIntent().getParcelableExtra("data");
        Bitmap cutOut = BitmapFactory.decodeFile(data.getRmbgUri().getPath());
        assertEquals(0, Color.alpha(cutOut.getPixel(5, 5)));
        assertTrue(PreviewTest.near(SHAPE, cutOut.getPixel(30, 20)));
    }

    /** The cut-out editor, opened on a cut-out: an erase stroke across it, and Save hands back the cut-out with the mask changed there. */
    @Test
    public void cutOutEditorHandsBackTheRefinedMask() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut.jpg");
        PreviewTest.save(picture(), file);
        // The cut-out's mask as the background removal gives it: opaque white on the shape, transparent elsewhere.
        Bitmap mask = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(mask).drawRect(20, 10, 40, 30, white);
        File maskFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut-mask.png");
        try (FileOutputStream out = new FileOutputStream(maskFile)) {
            mask.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelvoVanRemoveBackgroundMainEditorActivity.class)
                .putExtra("item", new MelvoVanRemoveBackgroundItem(Uri.fromFile(file), Uri.fromFile(maskFile), null, null));
        Activity editor = Robolectric.buildActivity(MelvoVanRemoveBackgroundMainEditorActivity.class, intent).setup().get();
        shownCutOut(editor);

        stroke(editor, 10, 20, 50, 20);
        editor.findViewById(R.id.save).performClick();

        AppStart.idleUntil(editor::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        MelvoVanRemoveBackgroundItem edited = shadowOf(editor).getResultIntent().getParcelableExtra("item");
        Bitmap refined = BitmapFactory.decodeFile(edited.editingMaskUri.getPath());
        assertEquals(0, Color.alpha(refined.getPixel(30, 20)));
        assertEquals(255, Color.alpha(refined.getPixel(30, 11)));
        assertEquals(0, Color.alpha(refined.getPixel(5, 5)));
    }

    /** The page the tool shows now. */
    static Fragment page(Activity tool) {
        return ((FragmentActivity) tool).getSupportFragmentManager().findFragmentById(R.id.remove_bg_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The tool's page of this type, once it shows and has its view. */
    static <T extends Fragment> T awaitPage(Activity tool, Class<T> type) throws InterruptedException {
        AppStart.idleUntil(() -> type.isInstance(page(tool)) && page(tool).getView() != null, 10_000);
        return type.cast(page(tool));
    }

    /** A finger drawn over the eraser page from the picture's pixel (x0, y0) to (x1, y1). */
    static void stroke(Activity tool, int x0, int y0, int x1, int y1) {
        RemoveBackgroundEditorView editor = AppStart.findView(tool.getWindow().getDecorView(), RemoveBackgroundEditorView.class, v -> true);
        float zoom = editor.getRealZoom();
        long now = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps; i++) {
            float x = (x0 + (x1 - x0) * i / (float) steps + editor.getPanX()) * zoom;
            float y = (y0 + (y1 - y0) * i / (float) steps + editor.getPanY()) * zoom;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 20L * i, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cut-out as the eraser page shows it, once the mask has come. */
    static BrushImageView shownCutOut(Activity tool) throws InterruptedException {
        BrushImageView[] view = new BrushImageView[1];
        AppStart.idleUntil(() -> (view[0] = AppStart.findView(tool.getWindow().getDecorView(), BrushImageView.class,
                v -> v.getMaskBitmap() != null && v.getLayerBitmap() != null)) != null, 10_000);
        return view[0];
    }

    /** Where image shows its picture, in canvas's coordinates. */
    static RectF shownRect(View canvas, ImageView image) {
        RectF picture = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(picture);
        int[] origin = new int[2];
        int[] at = new int[2];
        canvas.getLocationInWindow(origin);
        image.getLocationInWindow(at);
        picture.offset(at[0] - origin[0], at[1] - origin[1]);
        return picture;
    }

    /** The view drawn alone onto a transparent bitmap. */
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel of shown at the picture's pixel (x, y), through where the view places the picture. */
    static int at(BrushImageView view, Bitmap shown, int x, int y) {
        RectF bounds = view.getImageBounds();
        return shown.getPixel((int) (bounds.left + (x + 0.5f) * bounds.width() / 60), (int) (bounds.top + (y + 0.5f) * bounds.height() / 40));
    }

    /** The background page, opened from the eraser's Background button, with white chosen from its list. */
    static EditBackgroundFragment whiteBackground(Activity tool) throws InterruptedException {
        tool.findViewById(R.id.remove_bg_edit_background).performClick();
        EditBackgroundFragment page = awaitPage(tool, EditBackgroundFragment.class);
        String white = "#FFFFFF";
        AppStart.epoxyItem(page.requireView().findViewById(R.id.rv_background),
                model -> model instanceof ColorItemViewModel && white.equals(((ColorItemViewModel) model).color)).performClick();
        return page;
    }

    /** The eraser page, which the tool opens on. */
    static RemoveBackgroundMainEditorFragment eraser(Activity tool) {
        return (RemoveBackgroundMainEditorFragment) page(tool);
    }

    /** A 60x40 picture: a square (20, 10)-(40, 30) in SHAPE on a plain GROUND. */
    static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GROUND);
        Paint paint = new Paint();
        paint.setColor(SHAPE);
        new Canvas(picture).drawRect(20, 10, 40, 30, paint);
        return picture;
    }

    /** Home's Remove background tile, the picker, and the picture (a square on a plain ground): the tool. */
    static Activity openTool() throws Exception {
        GalleryStore.install();
        Uri uri = GalleryStore.add(picture(), "Camera");
        Activity home = AppStart.home();
        AppStart.clickText(home, home.getString(R.string.home_subtitle_remove_background));
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        PickerTest.tapPicture(picker, uri);
        Activity preview = AppStart.awaitNextActivity(picker, 10_000);
        // The preview prepares the picture and hands the tool back to the picker, which opens it.
        AppStart.idleUntil(preview::isFinishing, 10_000);
        shadowOf(picker).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        return AppStart.awaitNextActivity(picker, 10_000);
    }
}
