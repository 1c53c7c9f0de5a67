package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import app.insertlayer.InsertLayerBottomSheet;
import app.layer.wrapper.LayerWrapperView;
import app.popup.DailyLimitDialog;
import app.ui.epoxy.SnapImageModel;

import editor.menu.callbacks.EditorItem;
import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.melvovan.customview.ColorItemModel;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemViewModel;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoItemModel;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity;
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeAspectItemViewModel;
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendStandIn;

import java.io.File;

/**
 * The layer editor as the preview opens it for a template on the picture's cut-out (the catalogue's
 * Card: a sample photo to replace and a caption over a white 1080 square).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerEditorTest {

    /** The template's caption shows, and the user's cut-out takes the sample photo's place. */
    @Test
    public void templateOpensWithItsLayersAndTheCutOut() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = PreviewTest.openPreview("filters");
            // The Uri the preview is editing, which should replace the template's sample photo.
            Uri picture = PreviewTest.editing(preview);
            LayerEditorActivity editor = openCard(preview);

            // findFirst().get() throws if no text layer exists, so a missing caption fails here
            // instead of giving null.
            EditorMenuTextItem caption = (EditorMenuTextItem) editor.getLayers().stream()
                    .filter(layer -> layer instanceof EditorMenuTextItem).findFirst().get();
            assertEquals("Summer", caption.getTextItem().getText());
            EditorMenuImageItem photo = (EditorMenuImageItem) editor.getLayers().stream()
                    .filter(layer -> layer instanceof EditorMenuImageItem).findFirst().get();
            assertEquals(picture, photo.getUri());
            // Centre Y is a fraction of the canvas; the tap tests aim at canvas height * 0.6
            // because of this value.
            assertEquals(0.6f, photo.getTransformInfo().getCenterY(), 0.01f);
            // The layer container holds only the caption and the photo at first; the insert tests
            // wait for a count of 3 after adding one.
            assertEquals(2, editor.getPreviewView().getLayerContainerView().getLayers().size());
        } finally {
            backend.stop();
        }
    }

    /** The photo dragged down and a text added by the Text button both show in the saved picture. */
    @Test
    public void movedLayerAndAddedTextShowInTheSavedPicture() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            View canvas = editor.getPreviewView().getLayerContainerView();
            float x = canvas.getWidth() / 2f;
            float y = canvas.getHeight() * 0.6f;
            // Down and up at one point with no travel act as a tap.
            drag(canvas, x, y, x, y); // a tap selects the photo
            // The move that follows is sent only once the touch listener holds a target view, so
            // it lands on the selected photo.
            AppStart.idleUntil(() -> editor.getPreviewView().getMultiTouchListener().getTargetView() != null, 5_000);
            // Moves down by 0.2 of the canvas height; on the 1080 px saved square that is 216 px,
            // which is where the 288-1008 to 504-1224 shift comes from.
            drag(canvas, x, y, x, y + canvas.getHeight() * 0.2f);

            editor.getBinding().mainMenu.getBinding().btnAddText.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) AppStart.findView(dialog.getWindow().getDecorView(), EditText.class, view -> true)).setText("HELLO");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The added text becomes the third layer; waiting on the count ensures the dialog's
            // result reached the editor before saving.
            AppStart.idleUntil(() -> editor.getLayers().size() == 3, 5_000);

            Bitmap saved = save(editor);
            assertEquals(1080, saved.getWidth());
            // The photo, as wide as the canvas, went from 288-1008 down to 504-1224.
            PickerTest.assertColor(Color.WHITE, saved.getPixel(540, 400));
            // y = 400 lay inside the photo's old span 288-1008 and now shows the white card above
            // it, while y = 1050 lies inside the new span 504-1224.
            assertTrue(PreviewTest.near(PreviewTest.PICTURE, saved.getPixel(540, 1050)));
            // dark returns on its first near-black pixel, so one letter pixel in the box is
            // enough.
            assertTrue("the text's letters", dark(saved, 440, 500, 640, 580));
        } finally {
            backend.stop();
        }
    }

    /**
     * A picture from the insert sheet's gallery goes through background removal (answered here as
     * that screen does) and becomes a new layer of its cut-out.
     */
    @Test
    public void insertedGalleryPictureBecomesALayer() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            Uri picture = PickerTest.galleryPicture("Camera");

            editor.getBinding().mainMenu.getBinding().btnInsert.performClick();
            // The sheet is shown by a fragment transaction, so it can only be found by its tag
            // after the main thread has run.
            AppStart.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag(InsertLayerBottomSheet.RESULT_KEY_DEFAULT) != null, 5_000);
            Fragment sheet = editor.getSupportFragmentManager().findFragmentByTag(InsertLayerBottomSheet.RESULT_KEY_DEFAULT);
            // The gallery page lives in the sheet's child fragment manager and has a view only
            // after the sheet lays out its pages.
            AppStart.idleUntil(() -> sheet.getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof GalleryFragment && page.getView() != null), 5_000);
            GalleryFragment gallery = (GalleryFragment) sheet.getChildFragmentManager().getFragments().stream()
                    .filter(page -> page instanceof GalleryFragment).findFirst().get();
            // Picks the item view whose model holds the planted picture's Uri and clicks its
            // image, as a user picks a thumbnail.
            AppStart.epoxyItem(gallery.requireView().findViewById(R.id.rcv_list),
                    model -> model instanceof SnapImageModel && picture.equals(((SnapImageModel) model).imageUri))
                    .findViewById(R.id.ivImage).performClick();

            // A one-slot array lets the lambda store the intent. getNextStartedActivity hands each
            // started intent out once, so it is kept from the poll that found it.
            Intent[] removal = new Intent[1];
            AppStart.idleUntil(() -> (removal[0] = shadowOf(editor).getNextStartedActivity()) != null, 5_000);
            assertEquals(DetectAndRemoveBackgroundActivity.class.getName(), removal[0].getComponent().getClassName());
            assertEquals(picture, removal[0].getData());
            File cutOut = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut.png");
            // A 24 x 16 red bitmap stands as the cut-out, so the new layer's pixels are easy to
            // tell from the card's.
            Bitmap object = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
            object.eraseColor(Color.RED);
            PreviewTest.save(object, cutOut);
            // The result is delivered by hand because Robolectric does not run the removal screen.
            // The last rect, 12,8-36,24, is 24 x 16, the cut-out bitmap's size, inside a 48 x 32
            // frame.
            shadowOf(editor).receiveResult(removal[0], Activity.RESULT_OK, new Intent().putExtra("data", new RemovedImageData(
                    picture, picture, picture, Uri.fromFile(cutOut), picture, null, new Rect(0, 0, 48, 32), new Rect(12, 8, 36, 24))));

            AppStart.idleUntil(() -> editor.getLayers().size() == 3, 5_000);
            // The newest layer is at index 0 of getLayers; the stock and graphic test reads its
            // layers the same way.
            EditorMenuImageItem layer = (EditorMenuImageItem) editor.getLayers().get(0);
            assertEquals(Uri.fromFile(cutOut), layer.getUri());
            // 540 is half the 1080 canvas width.
            assertEquals(540, layer.getTransformInfo().getImageWidth());
        } finally {
            backend.stop();
        }
    }

    /** The adjust menu's opacity slider at its middle shows the selected photo half see-through. */
    @Test
    public void opacityChangesTheLayersPixels() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            View canvas = editor.getPreviewView().getLayerContainerView();
            // The tap is aimed at the photo's centre (0.6 of the height) to select it, which
            // brings up the image menu.
            drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() * 0.6f, canvas.getWidth() / 2f, canvas.getHeight() * 0.6f);
            AppStart.idleUntil(() -> editor.getBinding().imageMenu.isShown(), 5_000);
            editor.getBinding().imageMenu.findViewById(R.id.option_adjust).performClick();
            AppStart.idleUntil(() -> editor.getBinding().adjustMenu.isShown(), 5_000);

            Slider slider = (Slider) editor.getBinding().adjustMenu.binding.slider;
            // The slider is dragged by pixel position, so it must be laid out with a width first.
            AppStart.idleUntil(() -> slider.getWidth() > 0, 5_000);
            PreviewTest.drag(slider, slider.getWidth() / 2f);

            EditorItem item = editor.getLayers().stream().filter(layer -> layer instanceof EditorMenuImageItem).findFirst().get();
            LayerWrapperView photo = canvas.findViewById(item.getLayerId());
            // Waiting for alpha to drop below 200 lets the change reach the layer's bitmap before
            // the exact check.
            AppStart.idleUntil(() -> Color.alpha(photo.getBitmap().getPixel(24, 16)) < 200, 5_000);
            // The middle of the slider gives about half of 255, about 127.5, so 128 within 3.
            assertEquals(128, Color.alpha(photo.getBitmap().getPixel(24, 16)), 3);
            // OR-ing in 0xFF000000 makes the pixel opaque, so only its RGB is compared with the
            // picture's colour.
            PickerTest.assertColor(PreviewTest.PICTURE, photo.getBitmap().getPixel(24, 16) | 0xFF000000);
        } finally {
            backend.stop();
        }
    }

    /** Resize's Story size (9:16) chosen and done: the canvas, and the saved picture, take that size. */
    @Test
    public void resizeGivesTheNewSize() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            resizeToStory(editor);

            Bitmap saved = save(editor);
            assertEquals(1080, saved.getWidth());
            // 1080 x 1920 is the 9:16 story ratio.
            assertEquals(1920, saved.getHeight());
        } finally {
            backend.stop();
        }
    }

    /** On the story canvas (1080 px wide) the photo's shadow below lies its distance, in canvas pixels, under it. */
    @Test
    public void shadowBelowKeepsItsDistanceOnATallCanvas() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            resizeToStory(editor);
            EditorItem item = editor.getLayers().stream().filter(layer -> layer instanceof EditorMenuImageItem).findFirst().get();
            // Selecting through the activity, not by a tap, keeps the result free of where the
            // photo sits on the resized canvas.
            editor.selectLayer(item.getLayerId(), false);
            AppStart.idleUntil(() -> editor.getBinding().imageMenu.isShown(), 5_000);
            editor.getBinding().imageMenu.findViewById(R.id.btn_shadow).performClick();
            AppStart.idleUntil(() -> editor.getBinding().shadowMenu.isShown(), 5_000);
            // The toggle switches the shadow on; its position then comes from LayerShadow.Below.
            editor.getBinding().shadowMenu.getBinding().getShadowSwitch().getToggle().performClick();

            LayerWrapperView layer = editor.getPreviewView().getLayerContainerView().findViewById(item.getLayerId());
            View photo = layer.getMainView(), shadow = layer.getShadowView();
            // The shadow distance is given for a 1080 px wide layout and is scaled to the layer's
            // width in pixels. For example, a distance of 20 on a 540 px wide layer gives 10 px.
            float below = LayerShadow.Below.getDistanceY() * layer.getWidth() / 1080;
            // Compares the vertical distance between the centres of shadow and photo with the
            // scaled distance, to within 0.1 px.
            AppStart.idleUntil(() -> Math.abs(shadow.getY() + shadow.getHeight() / 2f - photo.getY() - photo.getHeight() / 2f - below) < 0.1f, 5_000);
        } finally {
            backend.stop();
        }
    }

    /** Resize's story format (1080 x 1920) handed back to the editor, as the Resize button does. */
    static void resizeToStory(LayerEditorActivity editor) throws Exception {
        editor.getBinding().mainMenu.getBinding().btnResize.performClick();
        // awaitNextActivity hands back the ResizeActivity the Resize button started.
        ResizeActivity resize = (ResizeActivity) AppStart.awaitNextActivity(editor, 5_000);
        // The Story option is found by its item id "resize_story", not by its position in the
        // list.
        AppStart.epoxyItem(resize.getBinding().rcvOptions, model -> model instanceof ResizeAspectItemViewModel
                && "resize_story".equals(((ResizeAspectItemViewModel) model).getItem().getId())).performClick();
        resize.getBinding().tvDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(resize).getResultCode());
        // Robolectric does not pass one activity's result to another, so the Resize screen's
        // result intent is fed back against the request the editor started.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(resize).getResultIntent());
    }

    /**
     * The background's regenerate button (the Card's background names a generation style) has the
     * backend generate a background around the cut-out in the style's colours, and the canvas takes it.
     */
    @Test
    public void generatedBackgroundIsApplied() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            View canvas = editor.getPreviewView().getLayerContainerView();
            // A tap at 3% of the height lies above the photo's span (288-1008 on 1080), so it
            // reaches the background and opens its menu.
            drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() * 0.03f, canvas.getWidth() / 2f, canvas.getHeight() * 0.03f);
            AppStart.idleUntil(() -> editor.getBinding().backgroundMenu.isShown(), 5_000);
            View regenerate = editor.getBinding().backgroundMenu.findViewById(R.id.generate_background);
            assertTrue(regenerate.isShown());
            regenerate.performClick();
            // Waits up to 10 s for the background item to take the Uri of the generated picture.
            AppStart.idleUntil(() -> editor.getMenu().getBackgroundItem().getUri() != null, 10_000);
            int style = "sunset".hashCode() | 0xFF000000;
            // The canvas is checked at its top row's centre, away from the layers, until the new
            // background is drawn there.
            AppStart.idleUntil(() -> PreviewTest.near(style, drawn(canvas).getPixel(canvas.getWidth() / 2, 1)), 10_000);

            Bitmap saved = save(editor);
            PickerTest.assertColor(style, saved.getPixel(540, 2));
        } finally {
            backend.stop();
        }
    }

    /**
     * A stock photo found by the insert sheet's search and a graphic from its graphics tab each
     * become a layer of their picture.
     */
    @Test
    public void stockPhotoAndGraphicBecomeLayers() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            // Each insertPage call opens a fresh sheet from the Insert button.
            Fragment sheet = insertPage(editor, InsertLayerTab.STOCK);
            StockFragment stock = page(sheet, StockFragment.class);
            EditText search = stock.requireView().findViewById(R.id.edt_input);
            search.setText("lake");
            // The search runs from the keyboard's search action, as a user submits it.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Takes the first stock photo result, whatever its position.
            AppStart.epoxyItem(stock.requireView().findViewById(R.id.rcv_photo), model -> model instanceof StockPhotoItemModel).performClick();
            AppStart.idleUntil(() -> editor.getLayers().size() == 3, 5_000);
            assertEquals("http://127.0.0.1:8080/art/photo-lake.png", ((EditorMenuImageItem) editor.getLayers().get(0)).getUri().toString());

            graphic(insertPage(editor, InsertLayerTab.GRAPHIC), "graphic-star").performClick();
            AppStart.idleUntil(() -> editor.getLayers().size() == 4, 5_000);
            assertTrue(((EditorMenuImageItem) editor.getLayers().get(0)).getUri().toString().endsWith("art/graphic-star.png"));
        } finally {
            backend.stop();
        }
    }

    /** A free user's tap on a pro graphic opens the plans and adds no layer. */
    @Test
    public void proGraphicOpensThePlansForAFreeUser() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            // "graphic-badge" is matched by a substring of the item's url.
            graphic(insertPage(editor, InsertLayerTab.GRAPHIC), "graphic-badge").performClick();

            Intent[] plans = new Intent[1];
            AppStart.idleUntil(() -> (plans[0] = shadowOf(editor).getNextStartedActivity()) != null, 5_000);
            assertEquals(PremiumPlanActivity.class.getName(), plans[0].getComponent().getClassName());
            // The layer count is unchanged at 2, so the tap opened the plans without inserting
            // anything.
            assertEquals(2, editor.getLayers().size());
        } finally {
            backend.stop();
        }
    }

    /** The caption's outline switched on in red, then its shadow in green, each show on the canvas. */
    @Test
    public void textOutlineAndShadowShowOnTheCanvas() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            View canvas = editor.getPreviewView().getLayerContainerView();
            // The caption selected, as a tap on it or its row in the layer list does.
            editor.selectLayer(editor.getLayers().stream().filter(layer -> layer instanceof EditorMenuTextItem).findFirst().get().getLayerId(), false);
            AppStart.idleUntil(() -> editor.getBinding().textMenu.isShown(), 5_000);
            editor.getBinding().textMenu.findViewById(R.id.btn_outline).performClick();
            AppStart.idleUntil(() -> editor.getBinding().outlineMenu.isShown(), 5_000);
            // The toggle must be switched on before a colour takes effect on the canvas.
            editor.getBinding().outlineMenu.getBinding().getOutlineSwitch().getToggle().performClick();
            // Colours are matched by their exact string in the list's models.
            colour(editor.getBinding().outlineMenu.getBinding().getRvColor(), "#FA3232").performClick();
            // More than 10 red-leaning pixels count as the outline being drawn; a few stray pixels
            // do not pass.
            AppStart.idleUntil(() -> tinted(canvas, Color.RED) > 10, 5_000);

            // Done closes the outline menu and goes back to the text menu, from which the shadow
            // menu opens.
            editor.getBinding().outlineMenu.getBinding().getTopBar().getBtnDone().performClick();
            AppStart.idleUntil(() -> editor.getBinding().textMenu.isShown(), 5_000);
            editor.getBinding().textMenu.findViewById(R.id.btn_shadow).performClick();
            AppStart.idleUntil(() -> editor.getBinding().shadowMenu.isShown(), 5_000);
            editor.getBinding().shadowMenu.getBinding().getShadowSwitch().getToggle().performClick();
            colour(editor.getBinding().shadowMenu.getBinding().getRvColor(), "#00B05C").performClick();
            AppStart.idleUntil(() -> tinted(canvas, Color.GREEN) > 10, 5_000);
        } finally {
            backend.stop();
        }
    }

    /**
     * A tap on the photo selects it, and the selection frame is drawn round it: the frame, drawn
     * where the editor's view places it, spans the photo's box, to within a few dp of it.
     */
    @Test
    public void selectionFrameSurroundsTheSelectedLayer() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            View preview = editor.getPreviewView();
            View canvas = editor.getPreviewView().getLayerContainerView();
            View frame = editor.getPreviewView().getBoundaryView();
            EditorItem item = editor.getLayers().stream().filter(layer -> layer instanceof EditorMenuImageItem).findFirst().get();
            LayerWrapperView layer = canvas.findViewById(item.getLayerId());
            View photo = layer.getMainView();
            // The tap comes once the photo shows the picked picture in place of the card's sample (each
            // loads off the main thread and sizes the view) and is laid out to it, as a user taps what they see.
            AppStart.idleUntil(() -> layer.getBitmap() != null && PreviewTest.near(PreviewTest.PICTURE, layer.getBitmap().getPixel(0, 0))
                    && photo.isLaidOut() && !photo.isLayoutRequested() && !canvas.isLayoutRequested(), 5_000);
            drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() * 0.6f, canvas.getWidth() / 2f, canvas.getHeight() * 0.6f);

            // 8 dp turned into pixels for this display; at a density of 2 that is 16 px.
            int slack = Math.round(8 * preview.getResources().getDisplayMetrics().density);
            AppStart.idleUntil(() -> {
                // Both window locations are taken, so their difference places the photo in the
                // preview's coordinates. The size is scaled by the photo's scale factors.
                int[] origin = new int[2], at = new int[2];
                preview.getLocationInWindow(origin);
                photo.getLocationInWindow(at);
                Rect box = new Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + Math.round(photo.getWidth() * photo.getScaleX()),
                        at[1] - origin[1] + Math.round(photo.getHeight() * photo.getScaleY()));
                // Only the frame view is drawn, at its offset, onto a transparent bitmap, so any
                // pixel with alpha belongs to the frame.
                Bitmap shown = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas onPreview = new Canvas(shown);
                onPreview.translate(frame.getX(), frame.getY());
                frame.draw(onPreview);
                // Starts inverted (left at the width, right at 0) so the first drawn pixel sets
                // every edge. If nothing is drawn it stays empty and the contains checks fail.
                Rect drawnFrame = new Rect(shown.getWidth(), shown.getHeight(), 0, 0);
                for (int y = 0; y < shown.getHeight(); y++) {
                    for (int x = 0; x < shown.getWidth(); x++) {
                        if (Color.alpha(shown.getPixel(x, y)) > 0) {
                            // Right and bottom take x + 1 and y + 1 because Rect's right and
                            // bottom edges are exclusive.
                            drawnFrame.set(Math.min(drawnFrame.left, x), Math.min(drawnFrame.top, y), Math.max(drawnFrame.right, x + 1), Math.max(drawnFrame.bottom, y + 1));
                        }
                    }
                }
                Rect near = new Rect(box);
                near.inset(-slack, -slack);
                // The frame must enclose the photo's box and stay inside that box grown by the
                // slack on every side.
                return frame.isShown() && drawnFrame.contains(box) && near.contains(drawnFrame);
            }, 5_000);
        } finally {
            backend.stop();
        }
    }

    /**
     * A free user past today's layer-editor saves gets the daily-limit sheet from save; its reward
     * (given at once, as no ad can show) lets the editor save.
     */
    @Test
    public void limitSheetsRewardLetsTheEditorSave() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            // Today's counter after three layer-editor saves (the bundled limit) and three photo-editor saves.
            PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 3, 0));
            LayerEditorActivity editor = openCard(PreviewTest.openPreview("filters"));
            // Integer.valueOf(0).equals copes with a null result before the counter has loaded,
            // where comparing unboxed values would throw.
            AppStart.idleUntil(() -> Integer.valueOf(0).equals(editor.getViewModel().savesLeft("snap_bg")), 5_000);
            editor.findViewById(R.id.save_available).performClick();
            DailyLimitDialog[] sheet = new DailyLimitDialog[1];
            // The sheet is tapped only once it has a view and its view model has loaded the save
            // counter.
            AppStart.idleUntil(() -> (sheet[0] = (DailyLimitDialog) editor.getSupportFragmentManager().findFragmentByTag("DailyLimitDialog")) != null
                    && sheet[0].getView() != null && sheet[0].getViewModel().saveCounter != null, 5_000);
            sheet[0].requireView().findViewById(R.id.watch_ads).performClick();

            // The reward raises the saves left above 0 before saving is tried again.
            AppStart.idleUntil(() -> editor.getViewModel().savesLeft("snap_bg") > 0, 5_000);
            assertEquals(1080, save(editor).getWidth());
        } finally {
            backend.stop();
            // Resets the counter to zero so later tests do not start at the limit.
            PickerTest.saveCounter(new SaveCounter(System.currentTimeMillis(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
    }

    /** How many pixels of the view, as drawn now, lean to this colour's hue (Color.RED or Color.GREEN). */
    static int tinted(View view, int hue) {
        Bitmap shown = drawn(view);
        int count = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                int pixel = shown.getPixel(x, y);
                // Any hue other than Color.RED is treated as green.
                int main = hue == Color.RED ? Color.red(pixel) : Color.green(pixel);
                int other = Math.max(hue == Color.RED ? Color.green(pixel) : Color.red(pixel), Color.blue(pixel));
                // A pixel counts when its main channel beats the larger of the other two by more
                // than 30. With RED, (250, 50, 50) counts since 250 > 80, and (200, 180, 0) does
                // not since 200 is not above 210.
                if (main > other + 30) count++;
            }
        }
        return count;
    }

    /** The view as it draws now. */
    static Bitmap drawn(View view) {
        // The view needs a non-zero width and height, since createBitmap throws on a zero size.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /**
     * The item view of the colour whose model holds exactly this string, such as "#FA3232", so
     * case matters.
     */
    static View colour(RecyclerView list, String colour) throws InterruptedException {
        return AppStart.epoxyItem(list, model -> model instanceof ColorItemModel && colour.equals(((ColorItemModel) model).color));
    }

    /** The insert sheet opened from the main menu's Insert, on the page of this tab. */
    static Fragment insertPage(LayerEditorActivity editor, InsertLayerTab tab) throws InterruptedException {
        // Clicks Insert each time, then waits until the sheet found by its tag has a view.
        editor.getBinding().mainMenu.getBinding().btnInsert.performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.idleUntil(() -> (sheet[0] = editor.getSupportFragmentManager().findFragmentByTag(InsertLayerBottomSheet.RESULT_KEY_DEFAULT)) != null
                && sheet[0].getView() != null, 5_000);
        TabItemView[] tabView = new TabItemView[1];
        // The tab view is matched by the tab it holds. Clicking it switches the page, and the
        // sheet, not the page, is returned.
        AppStart.idleUntil(() -> (tabView[0] = AppStart.findView(sheet[0].requireView(), TabItemView.class, view -> view.item == tab)) != null, 5_000);
        tabView[0].performClick();
        return sheet[0];
    }

    /**
     * Waits for a child page of this type with a view, then returns the first of that type.
     */
    static <T extends Fragment> T page(Fragment sheet, Class<T> type) throws InterruptedException {
        AppStart.idleUntil(() -> sheet.getChildFragmentManager().getFragments().stream().anyMatch(page -> type.isInstance(page) && page.getView() != null), 5_000);
        return type.cast(sheet.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The graphics page's item of the graphic with this id. */
    static View graphic(Fragment sheet, String id) throws InterruptedException {
        // contains lets the id match part of a graphic's url, such as "graphic-star" in its .png
        // path.
        return AppStart.epoxyItem(page(sheet, GraphicFragment.class).requireView().findViewById(R.id.rcv_list),
                model -> model instanceof GraphicItemViewModel && ((GraphicItemViewModel) model).url.contains(id));
    }

    /** Saves through the tier popup's standard choice (a free user's): the saved picture in the gallery. */
    static Bitmap save(LayerEditorActivity editor) throws InterruptedException {
        // The newest gallery file is noted before saving, so awaitSaved can wait for one after it.
        File before = GalleryStore.last();
        editor.findViewById(R.id.save_available).performClick();
        // Picks the standard choice in the dialog tagged "TierSelectDialog", the one a free user
        // gets.
        PreviewTest.chooseStandardTier(editor, "TierSelectDialog");
        return GalleryStore.awaitSaved(before);
    }

    /** Whether a pixel in the box (left, top)-(right, bottom) is near black. */
    static boolean dark(Bitmap bitmap, int left, int top, int right, int bottom) {
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (PreviewTest.near(Color.BLACK, bitmap.getPixel(x, y))) return true;
            }
        }
        return false;
    }

    /** The layer editor that the preview opens for the Card template, its layers in place. */
    static LayerEditorActivity openCard(EditorPreviewActivity preview) throws Exception {
        // setup() takes the activity through create, start and resume, with the preview's intent
        // for the "photo-card" template.
        LayerEditorActivity editor = Robolectric.buildActivity(LayerEditorActivity.class,
                PreviewTest.layerEditorIntent(preview, "photo-card")).setup().get();
        // The editor counts as ready when any layer reports it was replaced by the picture; the
        // wait allows 10 s for loading.
        AppStart.idleUntil(() -> editor.getLayers().stream().anyMatch(layer -> layer.getWasReplaced()), 10_000);
        return editor;
    }

    /** A finger down at (x, y), moved to (toX, toY) and lifted there. */
    static void drag(View view, float x, float y, float toX, float toY) {
        // The three events share one down time and are spaced 50 ms apart. A single move jumps
        // straight to the end point, and equal start and end points make it a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
