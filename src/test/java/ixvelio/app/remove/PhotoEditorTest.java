package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.crop.CropItemViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorNavigationItemViewModel;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabModel;
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemModel;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemViewModel_;
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputDialogFragment;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemViewModel;

import graphicview.StickerView;
import graphicview.TextGraphicView;

import java.io.File;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

/** The photo editor, opened from home's Start Editing button through the picker and the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {
    /** A filter from the list (Invert, in the Classic tab, its thumbnail inverted) changes the picture; its strength slider at half mixes half of it in. */
    @Test
    public void filterChangesThePictureAtTheSlidersStrength() throws Exception {
        EditorActivity editor = openEditor();
        FilterMenuView menu = editor.getToolMenuView().getMenuFilter();
        AppStart.findView(menu, TabLayout.class, tabs -> true).getTabAt(2).select();

        RecyclerView filters = menu.findViewById(R.id.rv_filter);
        AppStart.idleUntil(() -> filters.getAdapter().getItemCount() > 0, 5_000);
        filters.scrollToPosition(filters.getAdapter().getItemCount() - 1);
        Predicate<EpoxyModel<?>> invert = model -> model instanceof FilterItemViewModel
                && "invert".equals(((FilterItemViewModel) model).item.id) && ((FilterItemViewModel) model).uri != null;
        View item = AppStart.epoxyItem(filters, invert);
        // Its thumbnail is the picture inverted.
        Uri thumbnail = ((FilterItemViewModel) ((EpoxyControllerAdapter) filters.getAdapter()).getCopyOfModels().stream()
                .filter(invert).findFirst().get()).uri;
        assertTrue(near(Color.rgb(225, 115, 35), PreviewTest.centre(thumbnail)));
        item.performClick();
        AppStart.idleUntil(() -> near(Color.rgb(225, 115, 35), shownCentre(editor)), 5_000);

        Slider slider = editor.getBinding().slider;
        assertTrue(slider.isShown());
        AppStart.idleUntil(() -> slider.getWidth() > 0, 5_000);
        PreviewTest.drag(slider, slider.getWidth() / 2f);
        assertEquals(50f, slider.getValue(), 1f);
        assertTrue(Integer.toHexString(shownCentre(editor)), near(Color.rgb(128, 128, 128), shownCentre(editor)));
    }

    /** Home's Start Editing button, the picker's picture (48x32) and the preview it opens, which opens the editor. */
    /** Brightness, the adjust menu's first item: its slider, moved right of the middle (0 in -100..100), lifts each channel by 0.4 of the full range times value/100. */
    @Test
    public void adjustmentChangesThePictureByTheSlidersValue() throws Exception {
        EditorActivity editor = openEditor();
        openTool(editor, EditorTool.ADJUST);

        Slider slider = editor.getToolMenuView().getMenuAdjust().findViewById(R.id.adjust_slider);
        AppStart.idleUntil(() -> slider.isShown() && slider.getWidth() > 0, 5_000);
        PreviewTest.drag(slider, slider.getWidth() * 3 / 4f);
        assertTrue(slider.getValue() > 25);
        int lift = Math.round(slider.getValue() / 100f * 0.4f * 255f);
        assertTrue(Integer.toHexString(shownCentre(editor)), near(Color.rgb(30 + lift, 140 + lift, 255), shownCentre(editor)));
    }

    /** The 1:1 ratio in the crop menu, applied: the 48x32 picture becomes its 32x32 middle. */
    @Test
    public void ratioCropGivesThatRatio() throws Exception {
        EditorActivity editor = openEditor();
        openTool(editor, EditorTool.CROP);

        RecyclerView ratios = editor.getToolMenuView().getMenuCrop();
        ratios.scrollToPosition(2);
        View square = AppStart.epoxyItem(ratios,
                model -> model instanceof CropItemViewModel && "1:1".equals(((CropItemViewModel) model).title));
        AppStart.findView(square, View.class, View::hasOnClickListeners).performClick();
        editor.findViewById(R.id.crop_apply).performClick();

        AppStart.idleUntil(() -> editor.getLastState().tool != EditorTool.CROP, 10_000);
        Bitmap cropped = BitmapFactory.decodeFile(editor.getViewModel().history.current().uri.getPath());
        assertEquals(32, cropped.getWidth());
        assertEquals(32, cropped.getHeight());
    }

    /** A sticker from the stickers endpoint's second tab goes on the middle of the picture and shows there in the saved picture. */
    @Test
    public void stickerShowsInTheSavedPicture() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorActivity editor = openEditor();
            Bitmap sticker = addSticker(editor).getBitmap();

            assertEquals("a free user's watermark", View.VISIBLE, editor.findViewById(R.id.watermark_container).getVisibility());
            Bitmap saved = BitmapFactory.decodeFile(GalleryStore.file(saveThroughTierPopup(editor)).getPath());
            PickerTest.assertColor(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2), saved.getPixel(24, 16));
            PickerTest.assertColor(PreviewTest.PICTURE, saved.getPixel(2, 2));
        } finally {
            backend.stop();
        }
    }

    /** Two fingers on a sticker, spread to twice their distance and turned a quarter, scale it twice and turn it a quarter, and it stays so while they rest there. */
    @Test
    public void pinchScalesAndTurnsTheStickerWithTheFingers() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            StickerView sticker = addSticker(openEditor());
            float scale = sticker.getScaleX();
            float rotation = sticker.getRotation();
            AppStart.pinch(sticker, Math.min(sticker.getWidth(), sticker.getHeight()) / 4f);
            assertEquals(scale * 2, sticker.getScaleX(), 0.05f);
            assertEquals(rotation - 90, sticker.getRotation(), 1f);
        } finally {
            backend.stop();
        }
    }

    /** A text in the red label style (bold), typed and coloured in its dialog, can be edited again and shows on its red label in the saved picture. */
    @Test
    public void textShowsInTheSavedPicture() throws Exception {
        EditorActivity editor = openEditor();
        openTool(editor, EditorTool.TEXT);
        TextMenuView menu = editor.getToolMenuView().getMenuText();
        AppStart.findView(menu, TabLayout.class, tabs -> true).getTabAt(2).select();
        tapItem(menu, model -> model instanceof TextItemViewModel && "label_red".equals(((TextItemViewModel) model).item_TextStyleBuilder.getId()));

        View input = textDialog(editor);
        ((EditText) input.findViewById(R.id.text_input)).setText("WWWW");
        AppStart.epoxyItem(input.findViewById(R.id.rv_text_color), model -> model instanceof TextColorItemViewModel_
                && "#FFEB3B".equals(((TextColorItemViewModel_) model).color())).performClick();
        input.findViewById(R.id.text_done).performClick();
        FrameLayout layers = editor.getMainView().getGraphicView().getGraphicContainer();
        AppStart.idleUntil(() -> layers.getChildCount() == 1, 5_000);
        TextView text = ((TextGraphicView) layers.getChildAt(0)).getObjectView();
        assertEquals(Color.parseColor("#FFEB3B"), text.getCurrentTextColor());
        assertTrue("the style's bold font", text.getTypeface().isBold());

        // A tap on the text opens its dialog again, on its text.
        PreviewTest.drag(layers.getChildAt(0), layers.getChildAt(0).getWidth() / 2f);
        EditText again = textDialog(editor).findViewById(R.id.text_input);
        assertEquals("WWWW", again.getText().toString());
        again.setText("MMMM");
        textDialog(editor).findViewById(R.id.text_done).performClick();
        assertEquals("MMMM", text.getText().toString());

        Bitmap saved = BitmapFactory.decodeFile(GalleryStore.file(saveThroughTierPopup(editor)).getPath());
        assertTrue("the label", shows(saved, Color.parseColor("#F44336")));
        assertTrue("the letters", shows(saved, Color.parseColor("#FFEB3B")));
        PickerTest.assertColor(PreviewTest.PICTURE, saved.getPixel(2, 2));
    }

    /** The text tool opens on the tab its code selects (Basic), with that tab's styles to tap. */
    @Test
    public void textToolOpensOnItsSelectedTab() throws Exception {
        EditorActivity editor = openEditor();
        openTool(editor, EditorTool.TEXT);
        TextMenuView menu = editor.getToolMenuView().getMenuText();

        tapItem(menu, model -> model instanceof TextItemViewModel && "basic_bold".equals(((TextItemViewModel) model).item_TextStyleBuilder.getId()));
        TabLayout tabs = AppStart.findView(menu, TabLayout.class, view -> true);
        assertEquals(editor.getString(R.string.editor_text_tab_basic), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        textDialog(editor);
    }

    /** Undo after a filter brings the picture back as it was opened; redo puts the filter on again; compare shows it without. */
    @Test
    public void undoBringsThePictureBack() throws Exception {
        EditorActivity editor = openEditor();
        FilterMenuView menu = editor.getToolMenuView().getMenuFilter();
        AppStart.findView(menu, TabLayout.class, tabs -> true).getTabAt(2).select();
        AppStart.epoxyItem(menu.findViewById(R.id.rv_filter), model -> model instanceof FilterItemViewModel
                && "mono".equals(((FilterItemViewModel) model).item.id)).performClick();
        AppStart.idleUntil(() -> !near(PreviewTest.PICTURE, shownCentre(editor)), 5_000);

        editor.getBinding().btnUndo.performClick();
        AppStart.idleUntil(() -> near(PreviewTest.PICTURE, shownCentre(editor)), 5_000);

        editor.getBinding().btnRedo.performClick();
        AppStart.idleUntil(() -> !near(PreviewTest.PICTURE, shownCentre(editor)), 5_000);

        // Compare shows the picture without the filter while it is held.
        View compare = editor.getBinding().btnPreview;
        long now = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ImageView original = editor.getBinding().imgOriginal;
        assertTrue(original.isShown());
        Bitmap shown = ((BitmapDrawable) original.getDrawable()).getBitmap();
        assertTrue(near(PreviewTest.PICTURE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(original.isShown());
    }

    /** The backend refuses the stickers list: the sticker menu shows the list bundled with the app, the code's fallback. */
    @Test
    public void stickersListErrorShowsTheBundledStickers() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            backend.limit("/stickers/stickers.json");
            EditorActivity editor = openEditor();
            openTool(editor, EditorTool.STICKER);
            tapItem(editor.getToolMenuView().getMenuSticker(), model -> model instanceof StickerTabModel
                    && "file:///android_asset/stickers/basic.png".equals(((StickerTabModel) model).getItem().iconUrl));

            tapItem(editor.getToolMenuView().getMenuSticker(), model -> model instanceof StickerItemModel
                    && "file:///android_asset/stickers/square.png".equals(((StickerItemModel) model).item.url));
            FrameLayout layers = editor.getMainView().getGraphicView().getGraphicContainer();
            AppStart.idleUntil(() -> layers.getChildCount() == 1, 10_000);
        } finally {
            backend.stop();
        }
    }

    /** A new picture whose file cannot be loaded: once the editor's retries end it holds no picture, not the one before. */
    @Test
    public void unloadableNewPictureKeepsNotThePictureBefore() throws Exception {
        EditorActivity editor = openEditor();
        AppStart.idleUntil(() -> editor.getViewModel().getSourceBitmap() != null, 10_000);

        Uri missing = Uri.fromFile(new File(editor.getCacheDir(), "gone.jpg"));
        editor.getViewModel().onImageUriSelected(missing);
        // Three attempts a second apart, then the new uri is the current one.
        AppStart.idleUntil(() -> missing.equals(editor.getViewModel().currentUri()), 10_000);
        assertNull("the picture before, held for the new uri", editor.getViewModel().getSourceBitmap());
    }

    /** The sticker tool's arrow from the stickers endpoint's second tab, put on the picture: its layer, once shown. */
    static StickerView addSticker(EditorActivity editor) throws InterruptedException {
        openTool(editor, EditorTool.STICKER);
        tapItem(editor.getToolMenuView().getMenuSticker(), model -> model instanceof StickerTabModel
                && ((StickerTabModel) model).getItem().iconUrl.endsWith("/art/stickers-signs.png"));
        tapItem(editor.getToolMenuView().getMenuSticker(), model -> model instanceof StickerItemModel
                && ((StickerItemModel) model).item.url.endsWith("/art/sticker-arrow.png"));
        FrameLayout layers = editor.getMainView().getGraphicView().getGraphicContainer();
        AppStart.idleUntil(() -> layers.getChildCount() == 1, 10_000);
        return (StickerView) layers.getChildAt(0);
    }

    /** The text dialog on show, once it has its views. */
    static View textDialog(EditorActivity editor) throws InterruptedException {
        DialogFragment[] dialog = new DialogFragment[1];
        AppStart.idleUntil(() -> (dialog[0] = (DialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(TextInputDialogFragment.TAG)) != null && dialog[0].getView() != null, 5_000);
        return dialog[0].requireView();
    }

    /** Save, the tier popup's standard choice (a free user's): the gallery's uri of the saved picture. */
    static Uri saveThroughTierPopup(EditorActivity editor) throws InterruptedException {
        editor.findViewById(R.id.save_available).performClick();
        PreviewTest.chooseStandardTier(editor, "DownloadEnhanceImageFragment");
        AppStart.idleUntil(() -> editor.getViewModel().getSaveResultFlow().getValue().saveImageResult != null, 10_000);
        return editor.getViewModel().getSaveResultFlow().getValue().saveImageResult.getSavedUri();
    }

    /** Taps the item of the first model that passes the test in the Epoxy list on show under root (a menu's page). */
    static void tapItem(View root, Predicate<EpoxyModel<?>> test) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        AppStart.idleUntil(() -> (list[0] = AppStart.findView(root, RecyclerView.class, view -> view.isShown()
                && view.getAdapter() instanceof EpoxyControllerAdapter
                && ((EpoxyControllerAdapter) view.getAdapter()).getCopyOfModels().stream().anyMatch(test))) != null, 10_000);
        AppStart.epoxyItem(list[0], test).performClick();
    }

    /** Taps the tool in the editor's bottom bar and waits until its menu shows. */
    static void openTool(EditorActivity editor, EditorTool tool) throws InterruptedException {
        View item = AppStart.epoxyItem(editor.getBinding().mainBottomNavigation,
                model -> model instanceof EditorNavigationItemViewModel && ((EditorNavigationItemViewModel) model).item == tool);
        AppStart.findView(item, View.class, View::hasOnClickListeners).performClick();
        AppStart.idleUntil(() -> editor.getToolMenuView().getCurrentTool() == tool && editor.getLastState() != null && editor.getLastState().tool == tool, 10_000);
    }

    /** Whether a pixel of the picture has about that colour. */
    static boolean shows(Bitmap picture, int colour) {
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (PreviewTest.near(colour, picture.getPixel(x, y))) return true;
            }
        }
        return false;
    }

    /** The centre pixel of the picture as the editor shows it. */
    static int shownCentre(EditorActivity editor) {
        Bitmap shown = ((BitmapDrawable) editor.getMainView().photoView().getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** The colour within JPEG's error. */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    static EditorActivity openEditor() throws Exception {
        GalleryStore.install();
        Uri picture = PickerTest.galleryPicture("Camera");
        Activity home = AppStart.home();
        AppStart.clickText(home, "Start Editing");
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        PickerTest.tapPicture(picker, picture);
        Activity preview = AppStart.awaitNextActivity(picker, 10_000);
        return (EditorActivity) AppStart.awaitNextActivity(preview, 10_000);
    }
}
