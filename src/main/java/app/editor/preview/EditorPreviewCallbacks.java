/*
 * Handles taps from the editor preview screen's menus: filters, tools, templates, categories,
 * retry and revert. Each handler forwards to the activity or its view model, and the tool,
 * template and category handlers also log a Firebase Analytics event carrying the chosen
 * identifier. A premium filter opens the premium plan screen instead of being applied, unless
 * AppPrefs.checkAndRunFallback returns true.
 */
package app.editor.preview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.serialization.SnapService;

import kotlin.Pair;

import kotlinx.coroutines.Job;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import androidx.core.os.BundleKt;

import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.preview.customview.EditorMenuMarker;

import app.context.AppContextProvider;

import app.core2.ColorUtils;

import app.lifecycle.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class EditorPreviewCallbacks implements EditorMenuMarker {
  public final EditorPreviewActivity activity;

  public EditorPreviewCallbacks(EditorPreviewActivity editorPreviewActivity) {
    this.activity = editorPreviewActivity;
  }

  public final void onFilterSelected(LUTItem lUTItem) {
    boolean isTrue =
        ColorUtils.isTrue(lUTItem != null ? Boolean.valueOf(lUTItem.getPremium()) : null);
    EditorPreviewActivity editorPreviewActivity = this.activity;
    // A premium filter stops here and opens the plan screen unless checkAndRunFallback returns
    // true; a non-premium filter or a null item goes on.
    if (isTrue && !AppPrefs.checkAndRunFallback()) {
      editorPreviewActivity.startActivity(
          IntentFactory.createPremiumPlanIntent(
              editorPreviewActivity, "select_filter", null, 12));
      return;
    }
    if (lUTItem != null) {
      AppliedFilter appliedFilter =
          ((EditorUiState) editorPreviewActivity.getViewModel().editorState.getValue())
              .filterState;
      // Tapping the filter that is already applied does not apply it again. Instead it toggles the
      // intensity slider, which is shown only when the filter can be adjusted and the slider is
      // not currently VISIBLE (0).
      if (Intrinsics.areEqual(lUTItem, appliedFilter != null ? appliedFilter.lutItem : null)) {
        boolean canAdjust = lUTItem.canAdjust();
        if (canAdjust) {
          View sliderFilter = editorPreviewActivity.getBinding().sliderFilter;
          Intrinsics.checkNotNullExpressionValue(sliderFilter, "sliderFilter");
          canAdjust = sliderFilter.getVisibility() != 0;
        }
        editorPreviewActivity.setSliderVisible(canAdjust);
        return;
      }
    }
    EditorViewModel viewModel = editorPreviewActivity.getViewModel();
    // Any running template job is cancelled before the filter is applied.
    Job activeJob = viewModel.templateJob;
    if (activeJob != null) {
      activeJob.cancel(null);
    }
    // A new filter, or none at all for null, starts at full intensity 100, and the slider is
    // hidden.
    viewModel.applyFilter(lUTItem, 100.0f);
    editorPreviewActivity.setSliderVisible(false);
  }

  public final void onServiceSelected(SnapService snapService) {
    Intrinsics.checkNotNullParameter(snapService, "service");
    EditorPreviewActivity editorPreviewActivity = this.activity;
    EditorViewModel viewModel = editorPreviewActivity.getViewModel();
    String str = snapService.id;
    // Over the usage limit, the daily-limit dialog appears instead of the tool being selected; the
    // analytics event is logged in both cases.
    if (viewModel.shouldShowUsageLimit(str)) {
      FragmentManager supportFragmentManager = editorPreviewActivity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(
          supportFragmentManager, "getSupportFragmentManager(...)");
      AppContextProvider.showDailyLimitDialog(supportFragmentManager, "editor_preview");
    } else {
      editorPreviewActivity.getViewModel().onServiceSelected(str);
    }
    Bundle bundle = BundleKt.bundleOf(new Pair("tool_name", str));
    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_CLICK_TOOL", bundle);
  }

  /** The template strip's retry: the templates and filters load again. */
  public final void onRetryLoad() {
    activity.getViewModel().retryLoad();
  }

  /** "No filter": the filter is removed (see onFilterSelected). */
  public final void onRemoveFilterClicked() {
    onFilterSelected(null);
  }

  /** A template tapped in the strip is applied on the image's cut-out. */
  public final void onTemplateSelected(
      ixvelio.app.remove.melvovan.screen.home.list.TemplateItem item, int position) {
    Bundle bundle = BundleKt.bundleOf(new Pair("template_id", item.getTemplate().getId()));
    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_TEMPLATE_CLICK_ITEM", bundle);
    activity.applyTemplate(item.getTemplate());
  }

  /**
   * Only logs the tapped category; this handler does nothing else.
   */
  public final void onCategorySelected(String categoryId) {
    Bundle bundle = BundleKt.bundleOf(new Pair("category_id", categoryId));
    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PREVIEW_TEMPLATE_CLICK_CATEGORY", bundle);
  }

  /** The revert button asks before the templates' edits are undone (EditorActionRunner 0). */
  public final void onRevertClicked() {
    app.editor3.BaseToolActivity.showConfirmDialogWithDefaults(
        activity,
        activity.getString(ixvelio.app.remove.R.string.popup_revert_title),
        activity.getString(ixvelio.app.remove.R.string.popup_revert_body),
        activity.getString(ixvelio.app.remove.R.string.popup_revert_button),
        new EditorActionRunner(activity, 0),
        new kotlin.jvm.functions.Function0<kotlin.Unit>() {
          @Override
          public kotlin.Unit invoke() {
            return kotlin.Unit.INSTANCE;
          }
        },
        4);
  }
}
