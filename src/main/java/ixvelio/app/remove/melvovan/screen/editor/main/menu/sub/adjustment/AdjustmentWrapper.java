/*
 * Picks, once at construction, the Adjustment strategy that will drive a FilterHolder, by testing
 * the holder's runtime type against a fixed chain of classes. TintFilter, ShadowFilter,
 * VignetteFilter and RefreshScope get a Settings2, EditorViewModel gets an OpacityAdjustment,
 * every other listed type gets a ValueAdjustment, and any unlisted holder leaves the result null.
 * Subclasses such as SliderAdjustment read the final adjustment field and forward slider levels to
 * it through applyLevel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import filters.BackgroundGenerator;
import filters.BlurFilter;
import filters.ClarityFilter;
import filters.ConfigSerializer;
import filters.ConfigStore;
import filters.ContainerView;
import filters.ContrastFilter;
import filters.CoolFilter;
import filters.CollectPickupStateJob;
import filters.CropFilter;
import filters.DehazeFilter;
import filters.EditorViewModel;
import filters.ExposureFilter;
import filters.FilterHolder;
import filters.FlipFilter;
import filters.GrainFilter;
import filters.HighlightFilter;
import filters.HueFilter;
import filters.MirrorFilter;
import filters.NoiseFilter;
import filters.PixelateFilter;
import filters.RefreshScope;
import filters.RotationFilter;
import filters.SaturationFilter;
import filters.ScaleFilter;
import filters.ShadowFilter;
import filters.SharpenFilter;
import filters.SimpleImagePickerActionHandler;
import filters.SkyWizardViewModel;
import filters.SliderBinding;
import filters.TextUnit;
import filters.TintFilter;
import filters.VignetteFilter;
import filters.WarmthFilter;
import filters.WebDialogHost;

/**
 * Abstract base whose only work is the type dispatch in its constructor; subclasses add the fields
 * and methods that feed levels into the chosen adjustment.
 */
public abstract class AdjustmentWrapper {
    /**
     * Set once in the constructor and never reassigned; it is null when the holder matched none of
     * the listed types, so any user must test it before calling applyLevel, as
     * SliderAdjustment.setValue does.
     */
    public final Adjustment adjustment;

    /**
     * The tests run top to bottom and the first match wins, so a holder that is an instance of two
     * listed types gets the strategy of the earlier branch; reordering branches can change which
     * adjustment an object receives.
     */
    public AdjustmentWrapper(FilterHolder holder) {
        Adjustment adj;
        if (holder instanceof BlurFilter) {
            adj = new ValueAdjustment((BlurFilter) holder);
        } else if (holder instanceof ConfigSerializer) {
            adj = new ValueAdjustment((ConfigSerializer) holder);
        } else if (holder instanceof SharpenFilter) {
            adj = new ValueAdjustment((SharpenFilter) holder);
        } else if (holder instanceof GrainFilter) {
            adj = new ValueAdjustment((GrainFilter) holder);
        } else if (holder instanceof ExposureFilter) {
            adj = new ValueAdjustment((ExposureFilter) holder);
        } else if (holder instanceof BackgroundGenerator) {
            adj = new ValueAdjustment((BackgroundGenerator) holder);
        } else if (holder instanceof TintFilter) {
            // One of the four branches, with ShadowFilter, VignetteFilter and RefreshScope, that
            // builds a Settings2 rather than a ValueAdjustment.
            adj = new Settings2((TintFilter) holder);
        } else if (holder instanceof ContrastFilter) {
            adj = new ValueAdjustment((ContrastFilter) holder);
        } else if (holder instanceof ShadowFilter) {
            adj = new Settings2((ShadowFilter) holder);
        } else if (holder instanceof HighlightFilter) {
            adj = new ValueAdjustment((HighlightFilter) holder);
        } else if (holder instanceof SimpleImagePickerActionHandler) {
            adj = new ValueAdjustment((SimpleImagePickerActionHandler) holder);
        } else if (holder instanceof SliderBinding) {
            adj = new ValueAdjustment((SliderBinding) holder);
        } else if (holder instanceof WebDialogHost) {
            adj = new ValueAdjustment((WebDialogHost) holder);
        } else if (holder instanceof CropFilter) {
            adj = new ValueAdjustment((CropFilter) holder);
        } else if (holder instanceof TextUnit) {
            adj = new ValueAdjustment((TextUnit) holder);
        } else if (holder instanceof SaturationFilter) {
            adj = new ValueAdjustment((SaturationFilter) holder);
        } else if (holder instanceof CollectPickupStateJob) {
            adj = new ValueAdjustment((CollectPickupStateJob) holder);
        } else if (holder instanceof HueFilter) {
            adj = new ValueAdjustment((HueFilter) holder);
        } else if (holder instanceof VignetteFilter) {
            adj = new Settings2((VignetteFilter) holder);
        } else if (holder instanceof EditorViewModel) {
            // The only branch that yields an OpacityAdjustment, whose applyLevel casts its target
            // back to EditorViewModel, so it must only receive an EditorViewModel.
            adj = new OpacityAdjustment((EditorViewModel) holder);
        } else if (holder instanceof SkyWizardViewModel) {
            adj = new ValueAdjustment((SkyWizardViewModel) holder);
        } else if (holder instanceof ConfigStore) {
            adj = new ValueAdjustment((ConfigStore) holder);
        } else if (holder instanceof WarmthFilter) {
            adj = new ValueAdjustment((WarmthFilter) holder);
        } else if (holder instanceof CoolFilter) {
            adj = new ValueAdjustment((CoolFilter) holder);
        } else if (holder instanceof ClarityFilter) {
            adj = new ValueAdjustment((ClarityFilter) holder);
        } else if (holder instanceof DehazeFilter) {
            adj = new ValueAdjustment((DehazeFilter) holder);
        } else if (holder instanceof RotationFilter) {
            adj = new ValueAdjustment((RotationFilter) holder);
        } else if (holder instanceof FlipFilter) {
            adj = new ValueAdjustment((FlipFilter) holder);
        } else if (holder instanceof ScaleFilter) {
            adj = new ValueAdjustment((ScaleFilter) holder);
        } else if (holder instanceof MirrorFilter) {
            adj = new ValueAdjustment((MirrorFilter) holder);
        } else if (holder instanceof NoiseFilter) {
            adj = new ValueAdjustment((NoiseFilter) holder);
        } else if (holder instanceof PixelateFilter) {
            adj = new ValueAdjustment((PixelateFilter) holder);
        } else if (holder instanceof ContainerView) {
            adj = new ValueAdjustment((ContainerView) holder);
        } else if (holder instanceof RefreshScope) {
            adj = new Settings2((RefreshScope) holder);
        } else {
            // No type matched: the wrapper still builds, but with a null adjustment, so callers
            // that null-check simply skip level changes for this holder.
            adj = null;
        }
        this.adjustment = adj;
    }
}
