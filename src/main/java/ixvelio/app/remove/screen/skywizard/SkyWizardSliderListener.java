/*
 * Feeds the sky editor's two opacity sliders into the view model's UI state; the kind selects the
 * sky opacity slider (0) or the average colour opacity slider (any other value). Each change is
 * written with a compare-and-set loop and skipped when it equals the stored value, so a slider
 * that is set back to the value it already shows causes no new state.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardSliderListener implements BaseOnChangeListener {
    public final int kind;
    public final SkyWizardActivity activity;

    public SkyWizardSliderListener(SkyWizardActivity skyWizardActivity, int kind) {
        this.kind = kind;
        this.activity = skyWizardActivity;
    }

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        onSliderValueChange((Slider) obj, f, z);
    }

    public final void onSliderValueChange(Slider slider, float f, boolean z) {
        SkyWizardActivity skyWizardActivity = this.activity;
        switch (this.kind) {
            case 0:
                int stableVersion = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                MutableStateFlow mutableStateFlow = skyWizardActivity.getViewModel2().uiState;
                // A value equal to the stored sky opacity leaves the state untouched, so observers
                // see no update.
                if (f != ((SkyWizardUiModel) mutableStateFlow.getValue()).skyAlpha) {
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        float sliderValue = f;
                        SkyWizardUiModel skyWizardUiModelCopy = SkyWizardUiModel.copy((SkyWizardUiModel) value, null, null, null, 0, null, sliderValue, 0.0f, null, null, false, null, null, 4063);
                        // A lost race re-reads the state and copies again, so a concurrent change
                        // to another field is kept.
                        if (mutableStateFlow.compareAndSet(value, skyWizardUiModelCopy)) {
                            break;
                        } else {
                            f = sliderValue;
                        }
                    }
                }
                break;
            // The average colour opacity, handled like the sky opacity but compared with and
            // written to its own field.
            default:
                int stableVersion2 = SkyWizardActivity.stableVersion;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                MutableStateFlow mutableStateFlow2 = skyWizardActivity.getViewModel2().uiState;
                if (f != ((SkyWizardUiModel) mutableStateFlow2.getValue()).averageColorAlpha) {
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        float sliderValue = f;
                        SkyWizardUiModel skyWizardUiModelCopy2 = SkyWizardUiModel.copy((SkyWizardUiModel) value2, null, null, null, 0, null, 0.0f, sliderValue, null, null, false, null, null, 4031);
                        if (mutableStateFlow2.compareAndSet(value2, skyWizardUiModelCopy2)) {
                            break;
                        } else {
                            f = sliderValue;
                        }
                    }
                }
                break;
        }
    }
}
