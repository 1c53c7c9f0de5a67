package ixvelio.app.remove.melvovan.screen.home.view;

import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The template home's list: the top action (its buttons to the top action callback), then, once
 * there is a cut-out, the generate-background card showing it (the card to the generate-background
 * callback), then the template rows. Setting the cut-out rebuilds the models.
 */
public final class HomeCutoutEpoxyController extends BaseHomeEpoxyController {
    private static final KProperty CUTOUT = Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(HomeCutoutEpoxyController.class, "cutout",
                    "getCutout()Lixvelio/app/remove/melvovan/screen/removebg/RemovedImageData;", 0));

    private final HomeCutoutRequestBuildOnChange cutout = new HomeCutoutRequestBuildOnChange(this, 0);

    public final RemovedImageData getCutout() {
        return (RemovedImageData) cutout.getValue(this, CUTOUT);
    }

    public final void setCutout(RemovedImageData data) {
        cutout.setValue(this, CUTOUT, data);
    }

    @Override
    protected void buildModels() {
        HomeTopActionViewModel topAction = new HomeTopActionViewModel();
        topAction.clickListener = view -> call(topActionCallback, view);
        topAction.id("top_action");
        topAction.addTo(this);

        RemovedImageData data = getCutout();
        if (data != null) {
            TemplateGenerateBackgroundViewModel generate = new TemplateGenerateBackgroundViewModel();
            generate.uri = data.getObjecturi();
            generate.requiredFields.set(0);
            generate.clickListener = view -> call(generateBackgroundCallback, view);
            generate.id("generate_background");
            generate.addTo(this);
        }
        buildRows();
    }
}
