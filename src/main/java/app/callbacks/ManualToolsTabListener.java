package app.callbacks;

import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import app.binding.EditorLayoutBinding;
import app.editor.ui.ProgressListener;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.customview.ManualToolsView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** The manual tools' tab callback (CallbackDispatcher's kind 14, which hands on to it). */
public final class ManualToolsTabListener implements ProgressListener {
    public final ManualToolsView target;

    public ManualToolsTabListener(ManualToolsView target) {
        this.target = target;
    }

    /**
     * Tab 0 shows the brush group, tab 1 the lasso group, and tab 2 hides the lasso
     * group and shows the slider. Any other index changes no visibility but still notifies and
     * reports the tab.
     */
    @Override
    public final void onProgress(int i) {
        ManualToolsView manualToolsView = this.target;
        int defaultValue = ManualToolsView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(manualToolsView, "this$0");
        EditorLayoutBinding editorLayoutBinding = manualToolsView.binding;
        if (i != 0) {
            if (i != 1) {
                // Tab 2 leaves brushGroup as it was. The plus and minus buttons are INVISIBLE (4),
                // not GONE (8), so they keep their layout space beside the slider.
                if (i == 2) {
                    Group lassoGroup = (Group) editorLayoutBinding.subtitleView;
                    Intrinsics.checkNotNullExpressionValue(lassoGroup, "lassoGroup");
                    lassoGroup.setVisibility(8);
                    ImageView brushPlus = (ImageView) editorLayoutBinding.titleView;
                    Intrinsics.checkNotNullExpressionValue(brushPlus, "brushPlus");
                    brushPlus.setVisibility(4);
                    ImageView brushMinus = (ImageView) editorLayoutBinding.imageView;
                    Intrinsics.checkNotNullExpressionValue(brushMinus, "brushMinus");
                    brushMinus.setVisibility(4);
                    Slider slider = (Slider) editorLayoutBinding.contentView;
                    Intrinsics.checkNotNullExpressionValue(slider, "slider");
                    slider.setVisibility(0);
                }
            } else {
                Group brushGroup = (Group) editorLayoutBinding.toolbar;
                Intrinsics.checkNotNullExpressionValue(brushGroup, "brushGroup");
                brushGroup.setVisibility(8);
                Group lassoGroup = (Group) editorLayoutBinding.subtitleView;
                Intrinsics.checkNotNullExpressionValue(lassoGroup, "lassoGroup");
                lassoGroup.setVisibility(0);
            }
        } else {
            Group brushGroup = (Group) editorLayoutBinding.toolbar;
            Intrinsics.checkNotNullExpressionValue(brushGroup, "brushGroup");
            brushGroup.setVisibility(0);
            Group lassoGroup = (Group) editorLayoutBinding.subtitleView;
            Intrinsics.checkNotNullExpressionValue(lassoGroup, "lassoGroup");
            lassoGroup.setVisibility(8);
        }
        // Brush-type listeners are notified before onTabChanged, so a tab callback already sees
        // the new brush type.
        manualToolsView.notifyBrushTypeChanged();
        Function1 function1 = manualToolsView.onTabChanged;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }
}
