/*
 * Routes slider touch start and release to one of several editor screens, with the int type given
 * at construction choosing both the screen held in target and what each event does.
 * onStartTrackingTouch and onStopTrackingTouch handle type 2 and types above 6 inline, and pass
 * types 0, 1 and 3 to 6 to beginSliderEdit and endSliderEdit, which switch on type again. Several
 * types pair a start action with a matching release action, such as a TRUE then FALSE brush size
 * callback or a shown then hidden size preview. Release is where edit states are pushed to
 * EditorActivity, the LUT filter is re-applied or the adjust view is notified.
 */
package app.editor.ui;

import android.view.View;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.customview.slider.SnapSlider;
import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuEpoxyController;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterState;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;

import app.binding.ActivitySettingBinding;
import app.binding.SwitchRowBinding;
import app.editor.preview.AppliedFilter;
import app.editor.preview.EditorUiState;
import app.editor.preview.EditorViewModel;

import editor.EditorAdjustState;
import editor.EditorFilterState;

public final class SliderTouchListener implements BaseOnSliderTouchListener {

    /**
     * Fixes the target class: 0 ManualToolsView, 1 EditorActivity, 2 AdjustMenuView, 3
     * EditorPreviewActivity, 4 EditBackgroundFragment, 5 RemoveBackgroundMainEditorFragment, 6
     * none, any other value EditorSubmenuAdjustView.
     */
    public final int type;
    /**
     * Held as Object so one class serves every screen; each branch casts it, and a mismatch with
     * type throws ClassCastException on the first touch.
     */
    public final Object target;

    public SliderTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStartTrackingTouch(Object slider) {
        // Types 0, 1 and 3 to 6 expect a material Slider; type 2 expects the app's SnapSlider and
        // only null-checks it when a touch starts.
        switch (type) {
            case 0: beginSliderEdit((Slider) slider); break;
            case 1: beginSliderEdit((Slider) slider); break;
            case 2: Intrinsics.checkNotNullParameter((SnapSlider) slider, "slider"); break;
            case 3: beginSliderEdit((Slider) slider); break;
            case 4: beginSliderEdit((Slider) slider); break;
            case 5: beginSliderEdit((Slider) slider); break;
            case 6: beginSliderEdit((Slider) slider); break;
            default: {
                // Any other type, negative ones included, expects the melvovan SnapSlider;
                // touching it turns the adjust view's switch row on, and the release branch below
                // then calls notifyAdjustChanged.
                Intrinsics.checkNotNullParameter((ixvelio.app.remove.melvovan.customview.slider.SnapSlider) slider, "slider");
                int clinit = EditorSubmenuAdjustView.DEFAULT_INDEX;
                ((SwitchMaterial) ((SwitchRowBinding) ((EditorSubmenuAdjustView) target).binding.switchRow).switchView).setChecked(true);
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(Object slider) {
        switch (type) {
            case 0: endSliderEdit((Slider) slider); break;
            case 1: endSliderEdit((Slider) slider); break;
            case 2: {
                Intrinsics.checkNotNullParameter((SnapSlider) slider, "slider");
                // When an AdjustListener is set, the adjust menu's current state is wrapped in
                // EditorAdjustState and pushed, so each finished drag adds one edit state; the
                // listener must be an EditorActivity or the cast throws.
                AdjustMenuView this_ = (AdjustMenuView) target;
                AdjustListener listener = this_.adjustListener;
                if (listener != null) {
                    AdjustMenuEpoxyController controller = this_.controller;
                    // A selected adjust item is required at release; with none, checkNotNull
                    // throws before anything is pushed.
                    Intrinsics.checkNotNull(controller.getSelectedItem());
                    EditorAdjustState state = new EditorAdjustState(((EditorActivity) listener).getAdjustMenuContainer().getBinding().adjustMenu.getAdjustState());
                    ((EditorActivity) listener).pushEditState(state);
                }
                break;
            }
            case 3: endSliderEdit((Slider) slider); break;
            case 4: endSliderEdit((Slider) slider); break;
            case 5: endSliderEdit((Slider) slider); break;
            case 6: endSliderEdit((Slider) slider); break;
            default: {
                Intrinsics.checkNotNullParameter((ixvelio.app.remove.melvovan.customview.slider.SnapSlider) slider, "slider");
                int clinit = EditorSubmenuAdjustView.DEFAULT_INDEX;
                ((EditorSubmenuAdjustView) target).notifyAdjustChanged();
                break;
            }
        }
    }

    /**
     * Start-of-drag half for types 0, 1 and 3 to 6, called from onStartTrackingTouch; types 1, 3
     * and 6 only null-check the slider.
     */
    public final void beginSliderEdit(Slider slider) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(slider, "slider");
                Function2 listener = ((ManualToolsView) target).getOnBrushSizeChanged();
                if (listener != null) {
                    // TRUE marks the size as still changing, and endSliderEdit later sends FALSE;
                    // the float value is truncated, so 12.9 reaches the listener as 12.
                    listener.invoke(Boolean.TRUE, (int) slider.getValue());
                }
                break;
            }
            case 1: Intrinsics.checkNotNullParameter(slider, "slider"); break;
            case 3: Intrinsics.checkNotNullParameter(slider, "slider"); break;
            case 4: {
                Intrinsics.checkNotNullParameter(slider, "slider");
                EditBackgroundFragment this_ = (EditBackgroundFragment) target;
                int clinit = EditBackgroundFragment.DEFAULT_VALUE;
                // Sends false when the drag starts; endSliderEdit sends the released value with
                // true.
                this_.getViewModel().setSliderValue(slider.getValue(), false);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(slider, "slider");
                RemoveBackgroundMainEditorFragment this_2 = (RemoveBackgroundMainEditorFragment) target;
                ActivitySettingBinding binding = this_2.binding;
                // The fragment's binding must still be set; checkNotNull throws if it is null.
                Intrinsics.checkNotNull(binding);
                View brushSize = binding.brushSize;
                Intrinsics.checkNotNullExpressionValue(brushSize, "brushSize");
                // The brushSize view is shown when the drag starts and set GONE again in
                // endSliderEdit.
                brushSize.setVisibility(View.VISIBLE);
                this_2.updateBrushSize((int) slider.getValue());
                break;
            }
            default:
                // Type 6 served a screen the app no longer has.
                Intrinsics.checkNotNullParameter(slider, "slider");
                break;
        }
    }

    /**
     * Release half for types 0, 1 and 3 to 6; the slider is null-checked once before the switch,
     * so a null slider throws for every type, 6 included.
     */
    public final void endSliderEdit(Slider slider) {
        Intrinsics.checkNotNull(slider);
        switch (type) {
            case 0: {
                Function2 listener = ((ManualToolsView) target).getOnBrushSizeChanged();
                if (listener != null) {
                    listener.invoke(Boolean.FALSE, (int) slider.getValue());
                }
                break;
            }
            case 1: {
                EditorActivity this_ = (EditorActivity) target;
                FilterState menuFilterState = this_.getBinding().editorMenu.getMenuFilter().getFilterState();
                // Nothing is pushed when the filter menu has no FilterState.
                if (menuFilterState != null) {
                    EditorFilterState filterState = new EditorFilterState(menuFilterState);
                    this_.pushEditState(filterState);
                }
                break;
            }
            case 3: {
                EditorViewModel vm = ((EditorPreviewActivity) target).getViewModel();
                float progress = slider.getValue();
                // Re-applies the cached LUT at the released slider value; nothing happens when no
                // filter or no LUT item is cached.
                AppliedFilter cached = ((EditorUiState) vm.editorState.getValue()).filterState;
                if (cached != null) {
                    LUTItem lutItem = cached.lutItem;
                    if (lutItem != null) {
                        Job j = vm.templateJob;
                        // Any templateJob still set is cancelled before applyFilter runs.
                        if (j != null) {
                            j.cancel(null);
                        }
                        vm.applyFilter(lutItem, progress);
                    }
                }
                break;
            }
            case 4: {
                EditBackgroundFragment this_2 = (EditBackgroundFragment) target;
                int clinit = EditBackgroundFragment.DEFAULT_VALUE;
                this_2.getViewModel().setSliderValue(slider.getValue(), true);
                break;
            }
            case 5: {
                RemoveBackgroundMainEditorFragment this_3 = (RemoveBackgroundMainEditorFragment) target;
                ActivitySettingBinding binding = this_3.binding;
                Intrinsics.checkNotNull(binding);
                View brushSize = binding.brushSize;
                Intrinsics.checkNotNullExpressionValue(brushSize, "brushSize");
                brushSize.setVisibility(View.GONE);
                this_3.updateBrushSize((int) slider.getValue());
                break;
            }
            default:
                // Type 6 served a screen the app no longer has.
                break;
        }
    }
}
