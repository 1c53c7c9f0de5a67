/*
 * Forwards slider value changes to one of many editor screens, with the int type given at
 * construction choosing the screen held in target and the slider class expected. onValueChange
 * routes types 1 and 3 to dispatchSnapSliderChange, types 0, 2 and 4 to 10 to
 * dispatchSliderChange, and every other value to a static handler on EditorSubmenuAdjustView. Most
 * branches push each moving value straight into the screen as a brush size, filter strength,
 * background slider value, filter alpha or adjust progress. Only type 1 tests fromUser itself,
 * while types 4, 8 and the default hand it on.
 */
package app.editor.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.customview.slider.SnapSlider;
import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustFilter;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuEpoxyController;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputDialogFragment;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;

import app.editor.preview.AppliedFilter;
import app.editor.preview.EditorUiState;
import app.editor.preview.EditorViewModel;
import app.editor.preview.LutBitmapLoader;
import app.norvitra.NorviTraViewModel;


import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class SliderValueChangeListener implements BaseOnChangeListener {

    /**
     * 0 ManualToolsView, 1 NorviTraEditorPreviewActivity, 2 EditorActivity, 3 AdjustMenuView, 4
     * TextInputDialogFragment, 5 EditorPreviewActivity, 6 EditBackgroundFragment, 7
     * RemoveBackgroundMainEditorFragment, 8 BeforeAfterVideoSlider; 9 and 10 use no target.
     */
    public final int type;
    /**
     * Cast to the class that type selects in each branch; a mismatch throws ClassCastException on
     * the first value change.
     */
    public final Object target;

    public SliderValueChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // Types 1 and 3 expect the app's SnapSlider. Any type above 10 expects the melvovan
        // SnapSlider and an EditorSubmenuAdjustView target. The other types expect a material
        // Slider.
        switch (type) {
            case 0: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 1: dispatchSnapSliderChange((SnapSlider) slider, value, fromUser); break;
            case 2: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 3: dispatchSnapSliderChange((SnapSlider) slider, value, fromUser); break;
            case 4: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 5: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 6: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 7: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 8: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 9: dispatchSliderChange((Slider) slider, value, fromUser); break;
            case 10: dispatchSliderChange((Slider) slider, value, fromUser); break;
            // Negative types also land here, not only types above 10, so they too need the
            // melvovan SnapSlider and an EditorSubmenuAdjustView target.
            default: {
                ixvelio.app.remove.melvovan.customview.slider.SnapSlider snapSlider = (ixvelio.app.remove.melvovan.customview.slider.SnapSlider) slider;
                EditorSubmenuAdjustView.onSliderValueChange((EditorSubmenuAdjustView) target, snapSlider, value, fromUser);
                break;
            }
        }
    }

    /**
     * Handles material Slider changes for types 0, 2 and 4 to 10; cases 0, 2, 5, 6 and 7 only
     * null-check the slider and work from value.
     */
    public final void dispatchSliderChange(Slider slider, float value, boolean fromUser) {
        switch (type) {
            case 0: {
                ManualToolsView view = (ManualToolsView) target;
                int clinit = ManualToolsView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                Function2 listener = view.getOnBrushSizeChanged();
                if (listener != null) {
                    // Sends TRUE on each move with the value truncated, so 24.6 arrives as 24;
                    // SliderTouchListener type 0 sends FALSE on release.
                    listener.invoke(Boolean.TRUE, (int) value);
                }
                break;
            }
            case 2: {
                EditorActivity this_ = (EditorActivity) target;
                int clinit = EditorActivity.stableFlag;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The current FilterItem gets the new progress before the preview is handed its
                // filter; with no FilterItem, setFilter is called with null. fromUser is not
                // checked, so changes made in code update the preview too.
                FilterItem adjustFilter = this_.getBinding().editorMenu.getMenuFilter().getFilter();
                if (adjustFilter != null) {
                    adjustFilter.setProgress(value);
                }
                this_.getPreviewImageView().setFilter(adjustFilter != null ? adjustFilter.filter : null);
                break;
            }
            case 4:
                TextInputDialogFragment.onSliderValueChange((TextInputDialogFragment) target, slider, value, fromUser);
                break;
            case 5: {
                EditorPreviewActivity this_2 = (EditorPreviewActivity) target;
                int clinit2 = EditorPreviewActivity.stableFlag;
                Intrinsics.checkNotNullParameter(this_2, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The applied LUT filter is previewed at this strength (see previewFilterStrength).
                this_2.previewFilterStrength(value);
                break;
            }
            case 6: {
                EditBackgroundFragment this_3 = (EditBackgroundFragment) target;
                int clinit3 = EditBackgroundFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this_3, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The same call SliderTouchListener type 4 makes when a drag starts, with false;
                // only release sends true.
                this_3.getViewModel().setSliderValue(value, false);
                break;
            }
            case 7: {
                RemoveBackgroundMainEditorFragment this_4 = (RemoveBackgroundMainEditorFragment) target;
                int clinit4 = RemoveBackgroundMainEditorFragment.stableFlag;
                Intrinsics.checkNotNullParameter(this_4, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // The float is truncated, so 18.7 sets brush size 18.
                this_4.updateBrushSize((int) value);
                break;
            }
            case 8:
                BeforeAfterVideoSlider.onSliderValueChange((BeforeAfterVideoSlider) target, slider, value, fromUser);
                break;
            default:
                // Types 9 and 10 served screens the app no longer has; they change nothing.
                break;
        }
    }

    /**
     * Handles the app's SnapSlider for types 1 and 3; type 3 reaches default, so any type other
     * than 1 passed here is treated as an AdjustMenuView.
     */
    public final void dispatchSnapSliderChange(SnapSlider slider, float value, boolean fromUser) {
        switch (type) {
            case 1: {
                NorviTraEditorPreviewActivity this_ = (NorviTraEditorPreviewActivity) target;
                int clinit = NorviTraEditorPreviewActivity.stableFlag;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                // Only user drags store the value, change alpha and log analytics, so setting the
                // slider in code changes none of these.
                if (fromUser) {
                    ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem item = this_.getAdjustController().getSelectedItem();
                    if (item != null) {
                        // The raw value is stored on the selected item; with no selection the
                        // alpha update and logging below still run.
                        item.value = value;
                        float min = item.getMinValue();
                        int percentage = (int) ((value - min) / (item.getMaxValue() - min) * 100.0f);
                    }
                    NorviTraViewModel vm = this_.getViewModel();
                    // The value is truncated and used both as filter alpha and as the opacity
                    // parameter, so 62.9 gives 62 for both.
                    int percent = (int) value;
                    vm.setFilterAlpha(percent);
                    Bundle bundle = BundleKt.bundleOf(new Pair<>("opacity", Integer.valueOf(percent)));
                    // Logged on every user value change, not once per drag.
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PASSPORT_MAKER_PREVIEW_RESULT_OPACITY", bundle);
                }
                break;
            }
            default: {
                AdjustMenuView view = (AdjustMenuView) target;
                int clinit2 = AdjustMenuView.stableFlag;
                Intrinsics.checkNotNullParameter(view, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                AdjustMenuEpoxyController controller = view.controller;
                // The selected item's progress is set before onAdjustItemsChanged receives the
                // controller's items; with no selection only the listener call runs.
                FilterItem item2 = controller.getSelectedItem();
                if (item2 != null) {
                    item2.setProgress(value);
                }
                AdjustListener listener2 = view.adjustListener;
                // Runs on every change whether or not fromUser is set; an AdjustListener that is
                // not an EditorActivity makes the cast throw.
                if (listener2 != null) {
                    List<AdjustFilter> currentItems = controller.getItems();
                    ((EditorActivity) listener2).onAdjustItemsChanged(currentItems);
                }
                break;
            }
        }
    }
}
