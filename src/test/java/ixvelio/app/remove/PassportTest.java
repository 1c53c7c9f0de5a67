package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.backdrop.BackdropItemModel;
import app.editor.ui.ColorItemModel;
import app.passport.ui.SaveOptionsSheet;
import editor.cloth.ClothItemViewModel;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity;
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity;
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoRatioViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import standin.BackendStandIn;

/**
 * The profile photo (home's Passport maker tile, through the picker and the preview) and the
 * passport maker: its home (opened by its name; in the app only the passport editor's own save
 * leads back to it), the cut-out, the editor and its save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassportTest {
    private static final int GROUND = Color.rgb(230, 230, 230);
    private static final int FIGURE = Color.rgb(40, 60, 120);
    private static final String UK_PASSPORT = "Passport · 35 x 45 mm";

    /**
     * The backend cuts the figure out of the picture; with a colour and a size chosen, the screen
     * shows the figure over that colour, save puts the photo in the gallery at that size (3.5 x 4.5
     * cm at 118 px a cm) on that colour, share hands the saved photo on, and Done hands the photo to
     * the preview.
     */
    @Test
    public void profilePhotoPutsTheCutOutFigureOnTheChosenColourAndSize() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            EditorPreviewActivity preview = (EditorPreviewActivity) RemoveObjectTest.openPreview(R.string.home_all_tool_passport_maker, figure());
            ProfilePhotoActivity photo = (ProfilePhotoActivity) AppStart.awaitNextActivity(preview, 10_000);
            AppStart.idleUntil(() -> photo.getViewModel().getPhotoInfo().getValue().uri.getPath().endsWith(".png"), 20_000);
            Bitmap cut = BitmapFactory.decodeFile(photo.getViewModel().getPhotoInfo().getValue().uri.getPath());
            PickerTest.assertColor(FIGURE, cut.getPixel(20, 30));
            assertEquals(0, Color.alpha(cut.getPixel(4, 30)));

            AppStart.epoxyItem(photo.getBinding().rvColor, m -> m instanceof ColorItemModel && "#2F5F9E".equals(((ColorItemModel) m).getColor())).performClick();
            AppStart.epoxyItem(photo.getBinding().rvSize, m -> m instanceof ProfilePhotoRatioViewModel
                    && "3.5x4.5 cm".equals(((ProfilePhotoRatioViewModel) m).getItem().getText())).performClick();
            // The screen shows the figure over the chosen colour.
            View card = photo.getBinding().imBackground;
            AppStart.idleUntil(() -> PhotoEditorTest.shows(onScreen(card), FIGURE) && PhotoEditorTest.shows(onScreen(card), Color.parseColor("#2F5F9E")), 10_000);
            File before = GalleryStore.last();
            photo.getBinding().btnSave.performClick();
            PreviewTest.chooseStandardTier(photo, "TierSelectDialog");
            Bitmap saved = GalleryStore.awaitSaved(before);
            assertEquals(413, saved.getWidth());
            assertEquals(531, saved.getHeight());
            PickerTest.assertColor(Color.parseColor("#2F5F9E"), saved.getPixel(40, 265));
            PickerTest.assertColor(FIGURE, saved.getPixel(206, 265));

            // The save is remembered just after its file is written; share reuses it from then on.
            AppStart.idleUntil(() -> !photo.getViewModel().getSavedPicture().isEmpty(), 10_000);
            photo.getBinding().btnShare.performClick();
            Intent[] chooser = new Intent[1];
            AppStart.idleUntil(() -> (chooser[0] = shadowOf(photo).getNextStartedActivity()) != null, 10_000);
            Uri shared = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(GalleryStore.last(), GalleryStore.file(shared));

            photo.getBinding().bottomBar.findViewById(R.id.save_available).performClick();
            AppStart.idleUntil(photo::isFinishing, 10_000);
            shadowOf(preview).receiveResult(photo.getIntent(), shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
            AppStart.idleUntil(() -> !PreviewTest.editing(preview).equals(preview.getIntent().getParcelableExtra("uri")), 10_000);
            PickerTest.assertColor(Color.parseColor("#2F5F9E"), BitmapFactory.decodeFile(PreviewTest.editing(preview).getPath()).getPixel(40, 265));
        } finally {
            backend.stop();
        }
    }

    /** The passport maker's home lists the templates the app ships; choosing one opens the picker, which hands its picture back. */
    @Test
    public void homeListsTheShippedTemplatesAndATemplateOpensThePicker() throws Exception {
        NorviTraHomeComposeActivity home = openHome();
        assertTrue(AppStart.composeTexts(home).containsAll(java.util.List.of("Passport · 2 x 2 in", UK_PASSPORT, "ID card · 35 x 45 mm", "Passport · 50 x 70 mm")));

        AppStart.clickText(home, UK_PASSPORT);

        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("passport_maker", picker.getStringExtra("FEATURE"));
        assertTrue(picker.getBooleanExtra("SHOULD_SEND_RESULT", false));
        assertEquals(35f, home.getSelectedTemplate().getWidth(), 0f);
    }

    /**
     * The cut-out keeps the figure, with the ground cleared, framed at the template's ratio by the
     * box the backend answers: its top at the template's head-to-top ratio and its height the
     * template's face height ratio. The preview opens showing it, the guide lines on; its auto
     * light is the backend's retouch.
     */
    @Test
    public void cutOutKeepsTheFigureFramedForTheTemplate() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            NorviTraEditorPreviewActivity preview = openCutOutPreview();
            // It opens showing the framed figure, with the guide lines on.
            AppStart.idleUntil(() -> PhotoEditorTest.shows(onScreen(preview.getBinding().previewContainer), FIGURE), 10_000);
            assertTrue(preview.getBinding().switchGuideline.isChecked());
            Uri removed = ((NorviTraRemovedImageData) preview.getIntent().getParcelableExtra(NorviTraRemoveBackgroundActivity.KEY_REMOVE_DATA)).getRemovedImage();
            Bitmap cut = BitmapFactory.decodeFile(removed.getPath());
            PassportTemplate uk = preview.getIntent().getParcelableExtra("KEY_TEMPLATE");
            assertEquals(35f / 45f, cut.getWidth() / (float) cut.getHeight(), 0.03f);
            int top = Math.round(uk.getHeadToTopRatio() * cut.getHeight());
            int bottom = Math.round((uk.getHeadToTopRatio() + uk.getFaceHeightRatio()) * cut.getHeight());
            PickerTest.assertColor(FIGURE, cut.getPixel(cut.getWidth() / 2, top + 2));
            PickerTest.assertColor(FIGURE, cut.getPixel(cut.getWidth() / 2, bottom - 2));
            assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() / 2, top - 3)));
            assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() / 2, bottom + 3)));
            assertEquals(0, Color.alpha(cut.getPixel(1, cut.getHeight() / 2)));

            AppStart.epoxyItem(preview.getBinding().rvAdjust, m -> true).performClick();
            AppStart.idleUntil(() -> preview.getViewModel().getRetouchedBitmap() != null
                    && preview.getViewModel().bitmapState.getValue() != preview.getViewModel().noFilterBitmap, 10_000);
        } finally {
            backend.stop();
        }
    }

    /**
     * In the editor the chosen backdrop fills the ground round the figure and the chosen clothes go
     * on; a free user's save offers the save options, whose free choice puts the photo in the
     * gallery at the template's size at the free 300 dpi (35 x 45 mm: 413 x 531).
     */
    @Test
    public void editorPutsTheBackdropAndClothesOnThePhotoSavedAtTheTemplatesSize() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            NorviTraEditorPreviewActivity preview = openCutOutPreview();
            preview.getBinding().btnNext.performClick();
            NorviTraEditorActivity editor = (NorviTraEditorActivity) AppStart.awaitNextActivity(preview, 20_000);
            int backdrop = art("backdrop-blue"), cloth = art("suit");

            pick(AppStart.epoxyItem(editor.getBinding().rcvMenu, m -> m instanceof BackdropItemModel
                    && ((BackdropItemModel) m).item.getPath().endsWith("backdrop-blue.png")));
            editor.getBinding().tabLayout.getTabAt(1).select();
            pick(AppStart.epoxyItem(editor.getBinding().rcvMenu, m -> m instanceof ClothItemViewModel
                    && ((ClothItemViewModel) m).item_ClothItem.getPath().endsWith("suit.png")));
            AppStart.idleUntil(() -> editor.getViewModel().getBitmapFlow().getValue() != null
                    && editor.getViewModel().getBackdropBitmapFlow().getValue() != null, 10_000);
            Bitmap shown = editor.getViewModel().getBackdropBitmapFlow().getValue();
            PickerTest.assertColor(backdrop, shown.getPixel(shown.getWidth() / 5, shown.getHeight() / 2));
            assertEquals(View.VISIBLE, editor.getBinding().imCloth.getVisibility());

            editor.getBinding().btnSave.performClick();
            Dialog options = EnhanceTest.shownDialog(editor, SaveOptionsSheet.class, 20_000);
            AppStart.clickText(options.getWindow().getDecorView(), "Preview");
            options.findViewById(R.id.button_continue).performClick();
            AppStart.idleUntil(() -> editor.savedImageDialog != null, 20_000);

            Bitmap saved = BitmapFactory.decodeFile(GalleryStore.file(editor.savedImageDialog.savedUri).getPath());
            assertEquals(413, saved.getWidth());
            assertEquals(531, saved.getHeight());
            PickerTest.assertColor(backdrop, saved.getPixel(80, 160));
            PickerTest.assertColor(FIGURE, saved.getPixel(206, 120));
            PickerTest.assertColor(cloth, saved.getPixel(206, 400));
        } finally {
            backend.stop();
        }
    }

    /** The backend's refusal of the cut-out shows the app's error dialog, whose Retry sends the photo again and goes on to the preview. */
    @Test
    public void refusedCutOutShowsTheErrorAndRetryGoesOn() throws Exception {
        BackendStandIn backend = BackendStandIn.start(8080);
        try {
            backend.limit("/api/passport/v2");
            NorviTraRemoveBackgroundActivity removal = openCutOut();

            View dialog = EnhanceTest.errorDialog(removal);
            assertEquals(removal.getString(R.string.popup_error_unknown_title),
                    ((TextView) dialog.findViewById(R.id.message_dialog_title)).getText().toString());

            dialog.findViewById(R.id.message_dialog_positive).performClick();
            assertTrue(AppStart.awaitNextActivity(removal, 20_000) instanceof NorviTraEditorPreviewActivity);
        } finally {
            backend.stop();
        }
    }

    /** The window as drawn, cut to where the view is on it. */
    private static Bitmap onScreen(View view) {
        Bitmap window = LayerEditorTest.drawn(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return Bitmap.createBitmap(window, at[0], at[1], view.getWidth(), view.getHeight());
    }

    /** A 40x60 picture: a figure on a plain ground. */
    private static Bitmap figure() {
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GROUND);
        for (int y = 10; y < 50; y++) for (int x = 14; x < 26; x++) picture.setPixel(x, y, FIGURE);
        return picture;
    }

    /** The passport maker's home, started from its launcher entry, once it lists its templates. */
    private static NorviTraHomeComposeActivity openHome() throws Exception {
        NorviTraHomeComposeActivity home = (NorviTraHomeComposeActivity) AppStart.launch(
                RuntimeEnvironment.getApplication().getString(R.string.home_all_tool_passport_maker));
        AppStart.idleUntil(() -> AppStart.composeTexts(home).contains(UK_PASSPORT), 10_000);
        return home;
    }

    /** Home's UK passport template and the figure picked for it: the cut-out screen. */
    private static NorviTraRemoveBackgroundActivity openCutOut() throws Exception {
        GalleryStore.install();
        Uri picture = GalleryStore.add(figure(), "Camera");
        NorviTraHomeComposeActivity home = openHome();
        AppStart.clickText(home, UK_PASSPORT);
        Activity picker = AppStart.awaitNextActivity(home, 10_000);
        PickerTest.tapPicture(picker, picture);
        AppStart.idleUntil(picker::isFinishing, 10_000);
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return (NorviTraRemoveBackgroundActivity) AppStart.awaitNextActivity(home, 10_000);
    }

    /** The preview that the cut-out opens when it is done. */
    private static NorviTraEditorPreviewActivity openCutOutPreview() throws Exception {
        return (NorviTraEditorPreviewActivity) AppStart.awaitNextActivity(openCutOut(), 20_000);
    }

    /** Taps a backdrop or clothes tile. */
    private static void pick(View tile) {
        AppStart.findView(tile, View.class, View::hasOnClickListeners).performClick();
    }

    /** The colour of the backend's art NAME. */
    private static int art(String name) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:8080/art/" + name + ".png").openStream()) {
            return BitmapFactory.decodeStream(in).getPixel(48, 48);
        }
    }
}
