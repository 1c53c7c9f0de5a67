package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import app.billing.BitmapSaver;
import app.ixvivel.IxviVelItemModel;
import editor.EditorTab;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.base.ContainerFragmentActivity;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemViewModel;
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;
import ixvelio.app.remove.repository.room.IxveLioDatabase;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.preview.customview.ServiceItemView;
import ixvelio.app.remove.screen.preview.customview.TemplateMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

/** The editor preview that the picker opens with the picked picture (its own intent). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    static final int PICTURE = Color.rgb(30, 140, 220);
    static final int FILTERED = Color.rgb(250, 20, 20);

    @Test
    public void filterFromTheListChangesThePictureAtTheSlidersStrength() throws Exception {
        EditorPreviewActivity preview = warmFilteredPreview();
        PickerTest.assertColor(FILTERED, centre(editing(preview)));
        List<EpoxyModel<?>> shown = ((EpoxyControllerAdapter) ((EpoxyRecyclerView) preview.findViewById(R.id.rv_filter)).getAdapter()).getCopyOfModels();
        assertEquals("each filter once", 1, shown.stream().filter(model -> model instanceof IxviVelItemModel
                && "Warm".equals(((IxviVelItemModel) model).title)).count());

        // The same filter again shows its strength slider; dragged to the middle, half the filter is applied.
        tapFilter(preview, "Warm");
        Slider slider = preview.findViewById(R.id.slider_filter);
        assertTrue(slider.isShown());
        AppStart.idleUntil(() -> slider.getWidth() > 0, 5_000);
        drag(slider, slider.getWidth() / 2f);
        AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 2, 10_000);
        assertEquals(50f, slider.getValue(), 1f);
        PickerTest.assertColor(Color.rgb(140, 80, 120), centre(editing(preview)));
    }

    /** Undo brings the picture back from a filter; redo applies it again; a long press on undo reverts all after asking. */
    @Test
    public void undoBringsThePictureBackAndRedoTheFilter() throws Exception {
        EditorPreviewActivity preview = warmFilteredPreview();

        preview.findViewById(R.id.btnUndo).performClick();
        AppStart.idleUntil(() -> true, 200);
        PickerTest.assertColor(PICTURE, centre(editing(preview)));

        preview.findViewById(R.id.btnRedo).performClick();
        AppStart.idleUntil(() -> true, 200);
        PickerTest.assertColor(FILTERED, centre(editing(preview)));

        assertTrue(preview.findViewById(R.id.btnUndo).performLongClick());
        AppStart.idleUntil(() -> preview.getSupportFragmentManager().findFragmentByTag("") != null, 5_000);
        DialogFragment revert = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("");
        AppStart.idleUntil(() -> revert.getView() != null, 5_000);
        revert.requireView().findViewById(R.id.confirm_button).performClick();
        AppStart.idleUntil(() -> true, 200);
        PickerTest.assertColor(PICTURE, centre(editing(preview)));
        assertTrue(preview.getViewModel().history.undoStack.isEmpty());
    }

    /** A free user saves through the tier popup's standard choice: the filtered picture goes into the gallery. */
    @Test
    public void saveWritesThePictureToTheGallery() throws Exception {
        EditorPreviewActivity preview = warmFilteredPreview();

        File file = GalleryStore.file(saveThroughTierPopup(preview));
        PickerTest.assertColor(FILTERED, centre(Uri.fromFile(file)));
    }

    /** Save, and the tier popup's standard choice (a free user's): the gallery's uri of the saved picture. */
    static Uri saveThroughTierPopup(EditorPreviewActivity preview) throws InterruptedException {
        preview.findViewById(R.id.save_available).performClick();
        chooseStandardTier(preview, "TierSelectDialog");

        AppStart.idleUntil(() -> preview.getViewModel().saveState.getValue().saveResult != null, 10_000);
        return preview.getViewModel().saveState.getValue().saveResult.getSavedUri();
    }

    /** The standard (free) choice of the tier sheet shown under tag, once it is up. */
    static void chooseStandardTier(FragmentActivity activity, String tag) throws InterruptedException {
        chooseStandardTier(activity.getSupportFragmentManager(), tag);
    }

    /** The same, for a sheet shown in fragments (a page's own, say). */
    static void chooseStandardTier(FragmentManager fragments, String tag) throws InterruptedException {
        AppStart.idleUntil(() -> fragments.findFragmentByTag(tag) != null, 5_000);
        DialogFragment tiers = (DialogFragment) fragments.findFragmentByTag(tag);
        AppStart.idleUntil(() -> tiers.getView() != null, 5_000);
        tiers.requireView().findViewById(R.id.first_tier_button).performClick();
    }

    /** A tool from the preview's tool menu opens on the picture as it is now (filtered). */
    @Test
    public void toolFromTheMenuOpensWithTheCurrentPicture() throws Exception {
        EditorPreviewActivity preview = warmFilteredPreview();

        tapTool(preview, R.string.home_subtitle_remove);

        Intent[] tool = new Intent[1];
        AppStart.idleUntil(() -> (tool[0] = shadowOf(preview).getNextStartedActivity()) != null, 10_000);
        assertEquals(RemoveObjectActivity.class.getName(), tool[0].getComponent().getClassName());
        PickerTest.assertColor(FILTERED, centre(Uri.fromFile(BitmapSaver.getImageFile())));
    }

    /** A picture of the ground colour with a word (short and low) and a wire (long and thin) in black. */
    static Bitmap textAndWire(int ground) {
        Bitmap picture = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(ground);
        Canvas canvas = new Canvas(picture);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        canvas.drawRect(40, 18, 56, 22, ink); // a word: short and low
        canvas.drawRect(4, 46, 92, 48, ink); // a wire: long and thin
        return picture;
    }

    /** Text, then wires, found and removed in place through the backend: each is filled in from around it. */
    @Test
    public void textAndWiresAreRemovedInPlace() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            Bitmap picture = textAndWire(PICTURE);
            EditorPreviewActivity preview = openPreview("filters", picture);

            tapTool(preview, R.string.auto_ai_tab_text);
            AppStart.idleUntil(() -> preview.getBinding().removeButton.isShown(), 10_000);
            preview.getBinding().removeButton.performClick();
            AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 1, 10_000);
            Bitmap edited = BitmapFactory.decodeFile(editing(preview).getPath());
            assertTrue(near(PICTURE, edited.getPixel(edited.getWidth() / 2, edited.getHeight() * 20 / 64)));
            assertFalse("the wire stays", near(PICTURE, edited.getPixel(edited.getWidth() / 2, edited.getHeight() * 47 / 64)));

            tapTool(preview, R.string.auto_ai_tab_wire);
            AppStart.idleUntil(() -> preview.getBinding().removeButton.isShown(), 10_000);
            preview.getBinding().removeButton.performClick();
            AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 2, 10_000);
            edited = BitmapFactory.decodeFile(editing(preview).getPath());
            assertTrue(near(PICTURE, edited.getPixel(edited.getWidth() / 2, edited.getHeight() * 47 / 64)));
        } finally {
            backend.stop();
        }
    }

    /**
     * A template from the templates endpoint goes on the picture's cut-out: the background removal
     * and the layer editor that the preview opens for it answer as those screens do. Revert brings
     * the picture back.
     */
    @Test
    public void templateIsAppliedAndReverted() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = openPreview("filters");
            Uri original = editing(preview);
            Intent layers = layerEditorIntent(preview, "plain-square");
            Template template = layers.getParcelableExtra("data");
            assertEquals("plain-square", template.getId());
            Bitmap composed = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            composed.eraseColor(Color.WHITE);
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "composed.jpg");
            save(composed, file);
            shadowOf(preview).receiveResult(layers, Activity.RESULT_OK, new Intent()
                    .putExtra("uri", Uri.fromFile(file)).putExtra("service", layers.getStringExtra("service")));
            AppStart.idleUntil(() -> true, 200);
            assertEquals("plain-square", preview.getViewModel().editorState.getValue().currentAppliedTemplate.getId());
            PickerTest.assertColor(Color.WHITE, centre(editing(preview)));

            preview.findViewById(R.id.revert_button).performClick();
            AppStart.idleUntil(() -> preview.confirmDialog != null && preview.confirmDialog.getView() != null, 5_000);
            preview.confirmDialog.requireView().findViewById(R.id.confirm_button).performClick();
            AppStart.idleUntil(() -> true, 200);
            assertEquals(original, editing(preview));
            assertEquals(null, preview.getViewModel().editorState.getValue().currentAppliedTemplate);
        } finally {
            backend.stop();
        }
    }

    /** The template tab's More opens the template list; the Card chosen there opens the layer editor with it. */
    @Test
    public void templateChosenFromTheListOpensTheLayerEditor() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = openPreview("filters");
            Uri original = editing(preview);
            preview.getBinding().editorTabs.getTabAt(EditorTab.LAYER.ordinal()).view.performClick();
            AppStart.idleUntil(() -> preview.findViewById(R.id.more_button).isShown(), 10_000);
            preview.findViewById(R.id.more_button).performClick();
            Intent list = shadowOf(preview).getNextStartedActivityForResult().intent;
            ContainerFragmentActivity host = Robolectric.buildActivity(ContainerFragmentActivity.class, list).setup().get();
            Fragment templates = host.getSupportFragmentManager().getFragments().stream()
                    .filter(fragment -> fragment instanceof TemplateListViewModel).findFirst().get();
            AppStart.epoxyItem(templates.requireView().findViewById(R.id.rv_template), model -> model instanceof TemplateItemViewModel
                    && "photo-card".equals(((TemplateItemViewModel) model).item.getId())).performClick();

            assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
            shadowOf(preview).receiveResult(list, Activity.RESULT_OK, shadowOf(host).getResultIntent());
            Intent layers = layerEditorAfterRemoval(preview, original);
            assertEquals("photo-card", ((Template) layers.getParcelableExtra("data")).getId());
        } finally {
            backend.stop();
        }
    }

    /**
     * Taps the template with this id in the preview's template tab and answers the background
     * removal that opens with the whole picture as its cut-out: the layer editor's intent that the
     * preview then sends.
     */
    static Intent layerEditorIntent(EditorPreviewActivity preview, String templateId) throws InterruptedException {
        Uri original = editing(preview);
        preview.getBinding().editorTabs.getTabAt(EditorTab.LAYER.ordinal()).view.performClick();
        View[] item = new View[1];
        AppStart.idleUntil(() -> (item[0] = AppStart.findView(preview.findViewById(R.id.rv_template), TemplateMenuItemView.class,
                view -> view.isShown() && templateId.equals(view.getTemplate().getId()))) != null, 10_000);
        item[0].performClick();
        return layerEditorAfterRemoval(preview, original);
    }

    /** Answers the background removal the preview opens for a template: the layer editor's intent that follows. */
    static Intent layerEditorAfterRemoval(EditorPreviewActivity preview, Uri original) throws InterruptedException {
        Intent[] removal = new Intent[1];
        AppStart.idleUntil(() -> (removal[0] = shadowOf(preview).getNextStartedActivity()) != null, 5_000);
        assertEquals(DetectAndRemoveBackgroundActivity.class.getName(), removal[0].getComponent().getClassName());
        assertEquals(original, removal[0].getData());
        Bitmap picture = BitmapFactory.decodeFile(original.getPath());
        Rect box = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        shadowOf(preview).receiveResult(removal[0], Activity.RESULT_OK, new Intent().putExtra("data",
                new RemovedImageData(original, original, original, original, original, null, box, box)));

        Intent layers = shadowOf(preview).getNextStartedActivity();
        assertEquals(LayerEditorActivity.class.getName(), layers.getComponent().getClassName());
        return layers;
    }

    /** A free user's tap on a premium filter opens the plans and leaves the picture as it is. */
    @Test
    public void premiumFilterOpensThePlansForAFreeUser() throws Exception {
        cacheFilter("warm", "Warm", false);
        cacheFilter("gold", "Gold", true);
        EditorPreviewActivity preview = openPreview("filters");

        tapFilter(preview, "Gold");

        Intent plans = shadowOf(preview).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("select_filter", plans.getStringExtra("source"));
        AppStart.idleUntil(() -> true, 500);
        assertTrue(preview.getViewModel().history.undoStack.isEmpty());
        PickerTest.assertColor(PICTURE, centre(editing(preview)));
    }

    /** The colour within the error of a fill from the pixels around, over two JPEG saves. */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    /** A finger down on the view and up again at x. */
    static void drag(View view, float x) {
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the tool menu's tab and taps the tool that shows this title. */
    static void tapTool(EditorPreviewActivity preview, int title) throws InterruptedException {
        preview.getBinding().editorTabs.getTabAt(EditorTab.TOOLS.ordinal()).view.performClick();
        String name = preview.getString(title);
        View[] tile = new View[1];
        // The list may show a later tile; the user swipes back to its start, then along.
        EpoxyRecyclerView tools = preview.findViewById(R.id.all_tools);
        tools.scrollBy(-10_000, 0);
        AppStart.idleUntil(() -> {
            tile[0] = AppStart.findView(tools, ServiceItemView.class,
                    view -> view.isShown() && AppStart.findView(view, TextView.class, text -> text.getText().toString().equals(name)) != null);
            if (tile[0] == null) tools.scrollBy(tools.getWidth() / 2, 0);
            return tile[0] != null;
        }, 5_000);
        tile[0].performClick();
    }

    /**
     * The preview with the cached Warm filter tapped in its list and applied (one edit in its history);
     * the list holds Warm and Cool in one category, as the backend serves them.
     */
    static EditorPreviewActivity warmFilteredPreview() throws Exception {
        cacheFilter("warm", "Warm", false);
        cacheFilter("cool", "Cool", true);
        EditorPreviewActivity preview = openPreview("filters");
        tapFilter(preview, "Warm");
        AppStart.idleUntil(() -> preview.getViewModel().history.undoStack.size() == 1, 10_000);
        return preview;
    }

    /** The preview as the picker opens it, on a picture the test makes. */
    static EditorPreviewActivity openPreview(String service) throws Exception {
        Bitmap picture = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE);
        return openPreview(service, picture);
    }

    static EditorPreviewActivity openPreview(String service, Bitmap picture) throws Exception {
        GalleryStore.install();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        save(picture, file);
        return Robolectric.buildActivity(EditorPreviewActivity.class, EditorPreviewActivity.createIntent(
                RuntimeEnvironment.getApplication(), Uri.fromFile(file), service, false, null)).setup().get();
    }

    /**
     * A filter in the device's LUT cache (as an earlier run stored it): a 4x4x4 colour cube that maps
     * every colour to FILTERED.
     */
    static void cacheFilter(String id, String name, boolean premium) throws IOException {
        Bitmap cube = Bitmap.createBitmap(16, 4, Bitmap.Config.ARGB_8888);
        cube.eraseColor(FILTERED);
        File lut = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".png");
        try (FileOutputStream out = new FileOutputStream(lut)) {
            cube.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IxveLioDatabase db = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(IxveLioDatabase.class), null, null);
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO LUTItem (id, category, lut_url, name, premium, thumbnail_url) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{id, "Basic", Uri.fromFile(lut).toString(), name, premium ? 1 : 0, Uri.fromFile(lut).toString()});
    }

    /** Taps the filter that shows this name in the filter list. */
    static void tapFilter(EditorPreviewActivity preview, String name) throws InterruptedException {
        AppStart.epoxyItem(preview.findViewById(R.id.rv_filter),
                model -> model instanceof IxviVelItemModel && name.equals(((IxviVelItemModel) model).title)).performClick();
    }

    /** The picture the preview shows. */
    static Uri editing(EditorPreviewActivity preview) {
        return preview.getViewModel().editorState.getValue().editingUri;
    }

    static int centre(Uri uri) {
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static void save(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }
}
