package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.melvovan.home.HomeTemplateFragment;
import ixvelio.app.remove.base.ContainerFragmentActivity;
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Image;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity;
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.GenerateBackgroundItemViewModel;
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.BaseHomeEpoxyController;
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateItemViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateSeeAllItemViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateTitleItemViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.HomeTopActionViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.TemplateGenerateBackgroundViewModel;
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView;
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemViewModel;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.BackendStandIn;

/**
 * The template home, started from its own launcher entry (Templates) on RemoveBackgroundTest's
 * picture (a square on a plain ground), picked through the top action and cut out by the backend:
 * the catalogue's Plain category (Square, the premium Story, and the Card with a photo to replace).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateHomeTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendStandIn.start(8080);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The cut-out shows at the top, and under it the Plain category: its title with its count, its
     * templates drawn with the cut-out in them (the Square's middle is the shape, its corner the
     * template's white) and its See all tile.
     */
    @Test
    public void homeShowsTheCutOutAndTheCategoryTemplatesWithTheCutOutInThem() throws Exception {
        HomeTemplateFragment home = openHome();
        ImageView top = home.requireView().findViewById(R.id.cutout_image);
        Bitmap shown = BitmapFactory.decodeFile(cutout(home).getObjecturi().getPath());
        assertTrue(PreviewTest.near(RemoveBackgroundTest.SHAPE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        assertTrue(top.getDrawable() != null && top.getDrawable().getIntrinsicWidth() == shown.getWidth());

        RecyclerView list = home.requireView().findViewById(R.id.rcv_home_service);
        AppStart.epoxyItem(list, model -> model instanceof HomeTemplateTitleItemViewModel
                && "Plain".equals(((HomeTemplateTitleItemViewModel) model).title) && "3".equals(((HomeTemplateTitleItemViewModel) model).count));
        RecyclerView row = templateRow(list);
        AppStart.epoxyItem(row, model -> model instanceof HomeTemplateSeeAllItemViewModel);

        TemplateItemView square = (TemplateItemView) cell(row, "plain-square");
        AppStart.idleUntil(() -> square.getBinding().progress.getVisibility() == View.GONE, 20_000);
        Bitmap thumbnail = RemoveBackgroundTest.drawn(square.getBinding().previewWithThumbnail);
        int middle = thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), PreviewTest.near(RemoveBackgroundTest.SHAPE, middle));
        PickerTest.assertColor(Color.WHITE, thumbnail.getPixel(thumbnail.getWidth() / 6, thumbnail.getHeight() / 6));
    }

    /** A template opens the layer editor with it (as the catalogue has it) and the home's cut-out. */
    @Test
    public void templateOpensTheLayerEditorWithItAndTheCutOut() throws Exception {
        HomeTemplateFragment home = openHome();
        cell(templateRow(home.requireView().findViewById(R.id.rcv_home_service)), "photo-card").performClick();

        Intent editor = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(LayerEditorActivity.class.getName(), editor.getComponent().getClassName());
        Template card = editor.getParcelableExtra("data");
        assertEquals("photo-card", card.getId());
        assertTrue(card.getConcepts().get(0).getImage().getPath().endsWith("art/sample-photo.png"));
        assertEquals(cutout(home), editor.getParcelableExtra("rmbg"));
    }

    /** A free user's tap on the premium Story opens the plans, not the editor. */
    @Test
    public void premiumTemplateOpensThePlansForAFreeUser() throws Exception {
        HomeTemplateFragment home = openHome();
        cell(templateRow(home.requireView().findViewById(R.id.rcv_home_service)), "plain-story").performClick();

        Intent plans = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals(null, shadowOf(home.requireActivity()).getNextStartedActivity());
    }

    /**
     * See all opens the category's templates (the template list, at that category, on the cut-out);
     * the template chosen there opens in the layer editor.
     */
    @Test
    public void seeAllOpensTheCategoryTemplatesAndTheChosenOneOpens() throws Exception {
        HomeTemplateFragment home = openHome();
        RecyclerView row = templateRow(home.requireView().findViewById(R.id.rcv_home_service));
        AppStart.epoxyItem(row, model -> model instanceof HomeTemplateSeeAllItemViewModel).performClick();

        Activity activity = home.requireActivity();
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TemplateListViewModel.class.getName(), list.getStringExtra(ContainerFragmentActivity.KEY_FRAGMENT));
        assertEquals("plain", ((MelvoVanHomeTemplateCategory) list.getParcelableExtra("KEY_CATEGORY")).getId());
        ContainerFragmentActivity host = Robolectric.buildActivity(ContainerFragmentActivity.class, list).setup().get();
        Fragment templates = host.getSupportFragmentManager().getFragments().get(0);
        AppStart.epoxyItem(templates.requireView().findViewById(R.id.rv_template), model -> model instanceof TemplateItemViewModel
                && "photo-card".equals(((TemplateItemViewModel) model).item.getId())).performClick();

        shadowOf(activity).receiveResult(list, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(LayerEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("photo-card", ((Template) editor.getParcelableExtra("data")).getId());
        assertEquals(cutout(home), editor.getParcelableExtra("rmbg"));
    }

    /**
     * The colour button opens the layer editor on the cut-out with the background selected; the top
     * action's add-background button opens it with the background's stock photos.
     */
    @Test
    public void colourAndAddBackgroundOpenTheCutOutOnACanvas() throws Exception {
        HomeTemplateFragment home = openHome();
        Activity activity = home.requireActivity();
        activity.findViewById(R.id.ic_color).performClick();
        Intent colour = shadowOf(activity).getNextStartedActivity();
        assertEquals(LayerEditorActivity.class.getName(), colour.getComponent().getClassName());
        assertTrue(colour.getBooleanExtra("ARG_BACKGROUND_SELECTED", false));
        assertEquals(cutout(home), colour.getParcelableExtra("rmbg"));
        assertEquals(60, ((Template) colour.getParcelableExtra("data")).getAspectRatio().getWidth());

        topAction(home).findViewById(R.id.btn_add_bg).performClick();
        Intent stock = shadowOf(activity).getNextStartedActivity();
        assertTrue(stock.getBooleanExtra("ARG_BACKGROUND_STOCK_OPEN", false));
        assertEquals(cutout(home), stock.getParcelableExtra("rmbg"));
    }

    /** Close closes the home. */
    @Test
    public void closeClosesTheHome() throws Exception {
        HomeTemplateFragment home = openHome();
        home.requireActivity().findViewById(R.id.iv_close).performClick();
        assertTrue(home.requireActivity().isFinishing());
    }

    /**
     * The generate-background card opens the bundled background styles for the cut-out (no config
     * published); a style's background comes from the backend around the cut-out, and Try now on
     * it enhances it and opens it in the layer editor.
     */
    @Test
    public void generateBackgroundListsTheStylesAndTheChosenOneOpensInTheLayerEditor() throws Exception {
        HomeTemplateFragment home = openHome();
        BackgroundGenerationActivity styles = openStyles(home);
        assertEquals(Arrays.asList("sunny_beach", "city_street", "studio_light", "marble_hall"), styleIds(styles));
        Bitmap generated = awaitGenerated(styles, "sunny_beach");
        assertTrue(PreviewTest.near(RemoveBackgroundTest.SHAPE, generated.getPixel(generated.getWidth() / 2, generated.getHeight() / 2)));

        styleCell(styles, "sunny_beach").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) styles.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.btn_try_now).performClick();

        Activity editor = AppStart.awaitNextActivity(styles, 20_000);
        assertEquals(LayerEditorActivity.class, editor.getClass());
        Background opened = ((Template) editor.getIntent().getParcelableExtra("data")).getBackground();
        assertEquals("sunny_beach", opened.getBackgroundId());
        Bitmap enhanced = BitmapFactory.decodeFile(Uri.parse(opened.getImage().getPath()).getPath());
        assertEquals(generated.getWidth() * 4, enhanced.getWidth());
    }

    /**
     * When the backend refuses the first style's background (a rate limit), the styles after it
     * still get theirs; the refused one stays without.
     */
    @Test
    public void refusedStyleBackgroundLeavesTheLaterStylesGenerated() throws Exception {
        HomeTemplateFragment home = openHome();
        backend.limit("/api/bgen/v1");
        BackgroundGenerationActivity styles = openStyles(home);
        assertEquals(Arrays.asList("sunny_beach", "city_street", "studio_light", "marble_hall"), styleIds(styles));

        Bitmap generated = awaitGenerated(styles, "city_street");
        assertTrue(PreviewTest.near(RemoveBackgroundTest.SHAPE, generated.getPixel(generated.getWidth() / 2, generated.getHeight() / 2)));
        assertEquals(null, generated(styles, "sunny_beach"));
    }

    /** A free user's tap on the premium style opens the plans, not the confirm sheet. */
    @Test
    public void premiumStyleOpensThePlansForAFreeUser() throws Exception {
        BackgroundGenerationActivity styles = openStyles(openHome());
        styleCell(styles, "marble_hall").performClick();

        Intent plans = shadowOf(styles).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), plans.getComponent().getClassName());
        // A sheet shown would be added once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(styles.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * The cut-out button opens the cut-out editor on the picture and its mask; an erase stroke
     * across the shape and Save give the home a cut-out without that stroke.
     */
    @Test
    public void cutOutButtonOpensTheEditorWhoseSaveRefinesTheHomeCutOut() throws Exception {
        HomeTemplateFragment home = openHome();
        RemovedImageData before = cutout(home);
        Activity activity = home.requireActivity();
        activity.findViewById(R.id.ic_cutout).performClick();

        Activity editor = AppStart.awaitNextActivity(activity, 10_000);
        assertEquals(MelvoVanRemoveBackgroundMainEditorActivity.class, editor.getClass());
        MelvoVanRemoveBackgroundItem item = editor.getIntent().getParcelableExtra("item");
        assertEquals(before.getMaskUri(), item.editingMaskUri);
        RemoveBackgroundTest.shownCutOut(editor);
        RemoveBackgroundTest.stroke(editor, 10, 20, 50, 20);
        editor.findViewById(R.id.save).performClick();
        AppStart.idleUntil(editor::isFinishing, 10_000);

        shadowOf(activity).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppStart.idleUntil(() -> cutout(home) != before, 20_000);
        Bitmap refined = BitmapFactory.decodeFile(cutout(home).getRmbgUri().getPath());
        assertEquals(0, Color.alpha(refined.getPixel(30, 20)));
        assertTrue(PreviewTest.near(RemoveBackgroundTest.SHAPE, refined.getPixel(30, 12)));
    }

    /** A picture the backend refuses to cut out leaves the home without a cut-out and shows why. */
    @Test
    public void refusedCutOutShowsTheError() throws Exception {
        backend.limit("/api/rmbg/v1");
        HomeTemplateFragment home = pickPicture();
        AppStart.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20_000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Too many requests"));
        assertEquals(null, cutout(home));
    }

    /** The home with its picture picked (openHome), once the backend has cut it out. */
    private static HomeTemplateFragment openHome() throws Exception {
        HomeTemplateFragment home = pickPicture();
        AppStart.idleUntil(() -> cutout(home) != null, 20_000);
        return home;
    }

    /**
     * The home from its launcher entry; the top action's library button opens the picker, whose
     * picture (RemoveBackgroundTest's) comes back to the home.
     */
    private static HomeTemplateFragment pickPicture() throws Exception {
        GalleryStore.install();
        Uri picture = GalleryStore.add(RemoveBackgroundTest.picture(), "Camera");
        Activity start = AppStart.launch(RuntimeEnvironment.getApplication().getString(R.string.template_list_title));
        HomeTemplateFragment home = (HomeTemplateFragment) ((FragmentActivity) start).getSupportFragmentManager().getFragments().get(0);
        topAction(home).findViewById(R.id.btn_stock_library).performClick();

        Activity picker = AppStart.awaitNextActivity(start, 10_000);
        PickerTest.tapPicture(picker, picture);
        AppStart.idleUntil(picker::isFinishing, 10_000);
        shadowOf(start).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return home;
    }

    private static RemovedImageData cutout(HomeTemplateFragment home) {
        return (RemovedImageData) home.getViewModel().selected.getValue();
    }

    private static View topAction(HomeTemplateFragment home) throws InterruptedException {
        return AppStart.epoxyItem(home.requireView().findViewById(R.id.rcv_home_service), model -> model instanceof HomeTopActionViewModel);
    }

    /** The row of the Plain category's templates. */
    private static RecyclerView templateRow(RecyclerView list) throws InterruptedException {
        return (RecyclerView) AppStart.epoxyItem(list, model -> model instanceof BaseHomeEpoxyController.HomeRowModel);
    }

    /** The cell of the template with this id in a row. */
    private static View cell(RecyclerView row, String id) throws InterruptedException {
        return AppStart.epoxyItem(row, model -> model instanceof HomeTemplateItemViewModel
                && id.equals(((HomeTemplateItemViewModel) model).item.getId()));
    }

    /** The background styles, opened by the home's generate-background card on its cut-out. */
    private static BackgroundGenerationActivity openStyles(HomeTemplateFragment home) throws Exception {
        View card = AppStart.epoxyItem(home.requireView().findViewById(R.id.rcv_home_service), model -> model instanceof TemplateGenerateBackgroundViewModel);
        // The card's layout, inside the item view, takes the tap.
        ((ViewGroup) card).getChildAt(0).performClick();
        Activity styles = AppStart.awaitNextActivity(home.requireActivity(), 10_000);
        assertEquals(cutout(home), styles.getIntent().getParcelableExtra("data"));
        return (BackgroundGenerationActivity) styles;
    }

    /** The style ids of the templates the styles screen lists, once it lists them. */
    private static List<String> styleIds(BackgroundGenerationActivity styles) throws InterruptedException {
        AppStart.idleUntil(() -> styles.getViewModel().getLatestItems() != null, 10_000);
        List<String> ids = new ArrayList<>();
        for (Template template : styles.getViewModel().getLatestItems()) ids.add(template.getBackground().getBackgroundId());
        return ids;
    }

    /** The background generated for a style, or null while it is on its way. */
    private static Image generated(BackgroundGenerationActivity styles, String style) {
        List<Template> templates = styles.getViewModel().getLatestItems();
        if (templates == null) return null;
        for (Template template : templates) {
            Image image = template.getBackground().getImage();
            if (style.equals(template.getBackground().getBackgroundId()) && image.getPath() != null) return image;
        }
        return null;
    }

    /** The background generated for a style, decoded once the backend's answer is in. */
    private static Bitmap awaitGenerated(BackgroundGenerationActivity styles, String style) throws Exception {
        AppStart.idleUntil(() -> generated(styles, style) != null, 20_000);
        return BitmapFactory.decodeFile(Uri.parse(generated(styles, style).getPath()).getPath());
    }

    /** The cell of a style on the styles screen. */
    private static View styleCell(BackgroundGenerationActivity styles, String style) throws InterruptedException {
        return AppStart.epoxyItem(styles.getBinding().rcvList, model -> model instanceof GenerateBackgroundItemViewModel
                && style.equals(((GenerateBackgroundItemViewModel) model).getItem().getBackground().getBackgroundId()));
    }
}
