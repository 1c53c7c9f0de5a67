/*
 * Answers the two choices of a tier-selection popup for one of four screens, chosen by kind: 0 is
 * the editor preview, 1 the edit-background fragment, 2 the remove-background editor fragment, and
 * any other value the layer editor. The pro choice launches the premium plan screen through that
 * screen's own result launcher, tagged with a source string. The standard choice shows a rewarded
 * ad through that screen's ads manager or plan events, or for the layer editor observes its event
 * state. target is cast to the screen type of the branch taken, so kind and target must be paired
 * or a ClassCastException follows.
 */
package app.editor.preview;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import app.brush.BitmapResultHandler;

import app.editor.EditorClickAction;

import app.popup.TierSelectListener;

import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.preview.customview.ActionObserver;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundCallback;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.FlowLiveDataConversions;

import app.ads.AdsManager;

public final class PopupLauncher implements TierSelectListener {
  /**
   * Chooses both the branch and the type that target is cast to.
   */
  public final int kind;
  public final Object target;

  public PopupLauncher(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onProSelected() {
    switch (this.kind) {
      case 0:
        EditorPreviewActivity editorPreviewActivity = (EditorPreviewActivity) this.target;
        // Going through tierPopupLauncher delivers the plan screen's result back to the preview
        // activity.
        editorPreviewActivity.tierPopupLauncher.launch(
            IntentFactory.createPremiumPlanIntent(
                editorPreviewActivity, "select_tier_popup", null, 12));
        break;
      case 1:
        EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.target;
        ActivityResultLauncher launcher = editBackgroundFragment.pickResultLauncher;
        Context requireContext = editBackgroundFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        launcher.launch(
            IntentFactory.createPremiumPlanIntent(
                requireContext, "select_remove_bg_download_popup", null, 12));
        break;
      case 2:
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
        ActivityResultLauncher launcher2 = removeBackgroundMainEditorFragment.pickResultLauncher;
        Context requireContext2 = removeBackgroundMainEditorFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        launcher2.launch(
            IntentFactory.createPremiumPlanIntent(
                requireContext2, "select_remove_bg_download_popup", null, 12));
        break;
      default:
        LayerEditorActivity layerEditorActivity = (LayerEditorActivity) this.target;
        // The pending save action is stored on the layer editor before the plan screen is
        // launched.
        layerEditorActivity.saveOptionClickAction =
            new EditorClickAction(layerEditorActivity, 14);
        layerEditorActivity.saveOptionLauncher.launch(
            IntentFactory.createPremiumPlanIntent(
                layerEditorActivity, "snap_bg_select_save_option", null, 12));
        break;
    }
  }

  @Override
  public final void onStandardSelected() {
    switch (this.kind) {
      case 0:
        EditorPreviewActivity editorPreviewActivity = (EditorPreviewActivity) this.target;
        // PlanLoader kind 3 is the callback handed to showRewarded.
        PlanLoader planLoader = new PlanLoader(editorPreviewActivity, 3);
        editorPreviewActivity
            .getPlanEvents()
            .showRewarded(
                editorPreviewActivity,
                planLoader);
        break;
      case 1:
        EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.target;
        ((AdsManager) editBackgroundFragment.lazyDependency.getValue())
            .showRewarded(
                editBackgroundFragment.requireActivity(),
                new EditBackgroundCallback(editBackgroundFragment, 2));
        break;
      case 2:
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment =
            (RemoveBackgroundMainEditorFragment) this.target;
        ((AdsManager) removeBackgroundMainEditorFragment.lazyAdsManager.getValue())
            .showRewarded(
                removeBackgroundMainEditorFragment.requireActivity(),
                new BitmapResultHandler(removeBackgroundMainEditorFragment, 8));
        break;
      default:
        LayerEditorActivity layerEditorActivity = (LayerEditorActivity) this.target;
        EditorClickAction editorClickAction = new EditorClickAction(layerEditorActivity, 13);
        // Instead of an ad, the layer editor's eventState is observed as LiveData bound to its
        // lifecycle. Each call adds another observer.
        FlowLiveDataConversions.asLiveData(layerEditorActivity.eventState)
            .observe(layerEditorActivity, new ActionObserver(9, editorClickAction, layerEditorActivity));
        break;
    }
  }
}
