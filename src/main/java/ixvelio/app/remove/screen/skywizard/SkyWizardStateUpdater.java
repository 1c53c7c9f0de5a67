/*
 * Suspend lambda that renders one SkyWizardUiModel onto SkyWizardActivity: each emitted model goes
 * through create into a new instance, and invokeSuspend applies its bitmaps, selected sky image,
 * background tabs, sliders, loading overlay, retry and block views and export result. Because
 * every run applies the whole model again, the code skips steps that would repeat, such as loading
 * the same sky URL twice. The sky load goes to Coil with a SkyWizardImageCallback, which reports
 * the loading state and the result back through activity callbacks.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import coil.Coil;
import coil.request.CachePolicy;
import coil.request.Disposable;
import coil.request.ImageRequest;
import com.google.android.material.tabs.TabLayout;
import app.cutout.CutoutState;
import ixvelio.app.remove.screen.removebg.editbackground.PhotoGroup;
import app.core2.BooleanExtensions;
import app.lifecycle.AppPrefs;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object uiModel;
    public final SkyWizardActivity activity;

    public SkyWizardStateUpdater(SkyWizardActivity skyWizardActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SkyWizardStateUpdater skyWizardStateUpdater = new SkyWizardStateUpdater(this.activity, continuation2);
        skyWizardStateUpdater.uiModel = obj;
        return skyWizardStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardStateUpdater) create((SkyWizardUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Applies the latest UI model to the editor, tabs, sliders, loading and export state.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SkyWizardUiModel model = (SkyWizardUiModel) this.uiModel;
        SkyWizardActivity activity = this.activity;
        // A non-null edit bitmap is set and the editor resized to fit it on every model that
        // carries it, not only when the bitmap changes.
        Bitmap editBitmap = model.editBitmap;
        if (editBitmap != null) {
            activity.getBinding().editorView.setInitialImageBitmap(editBitmap);
            SkyWizardEditorView targetView = activity.getBinding().editorView;
            activity.fitViewToBitmap(targetView, editBitmap);
        }
        Bitmap maskBitmap = model.maskBitmap;
        if (maskBitmap != null) {
            activity.getBinding().editorView.setMaskBitmap(maskBitmap);
        }
        SkyWizardEditorView editorView = activity.getBinding().editorView;
        // Activity callbacks 0 and 1 become the result handler and the loading handler of the
        // image target.
        ActivityCallback onResult = new ActivityCallback(activity, 0);
        ActivityCallback onLoading = new ActivityCallback(activity, 1);
        Boolean fragmentAdded = null;
        // loadingHandled stays null only when progressLoading is null, and that null is what makes
        // hideLoading run below.
        Object loadingHandled = null;
        String selectedItemId = model.selectedItemId;
        if (selectedItemId != null && selectedItemId.length() != 0) {
            if (!Intrinsics.areEqual(editorView.currentUrl, selectedItemId)) {
                Context context = editorView.getContext();
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                requestBuilder.data(selectedItemId);
                requestBuilder.crossfade(0);
                requestBuilder.memoryCachePolicy(CachePolicy.DISABLED);
                requestBuilder.target(new SkyWizardImageCallback(editorView, onLoading, onResult));
                ImageRequest request = requestBuilder.build();
                Disposable previousLoad = editorView.imageLoad;
                // Disposing the earlier request stops a slower previous load from finishing after
                // this one and overwriting the new image.
                if (previousLoad != null) {
                    previousLoad.dispose();
                }
                Context loaderContext = editorView.getContext();
                editorView.imageLoad = Coil.imageLoader(loaderContext).enqueue(request);
                // currentUrl is set when the request is enqueued, not when it finishes, so models
                // that arrive during the load do not start a second request.
                editorView.currentUrl = selectedItemId;
            }
        } else {
            ((SkyWizardImageView) editorView.binding.imageView).setImageDrawable(null);
            editorView.currentUrl = null;
        }
        // skyAlpha is divided by 100 for the view alpha, so 75 gives 0.75; that alpha is applied
        // only when backgrounds is non-null, whether or not the list is empty.
        float skyAlpha = model.skyAlpha;
        List backgrounds = model.backgrounds;
        if (backgrounds != null) {
            if (!backgrounds.isEmpty()) {
                // Tabs are rebuilt only when there are fewer tabs than groups: 0 tabs and 3 groups
                // causes a rebuild, while 3 tabs and 3 or fewer groups keeps the existing tabs.
                if (activity.getBinding().tabLayout.getTabCount() < backgrounds.size()) {
                    activity.getBinding().tabLayout.removeAllTabs();
                    // Listeners are removed before the tabs are added, and one
                    // SkyWizardTabListener is registered afterwards, so repeated rebuilds do not
                    // stack listeners.
                    activity.getBinding().tabLayout.clearOnTabSelectedListeners();
                    for (PhotoGroup group : (List<PhotoGroup>) backgrounds) {
                        TabLayout.Tab tab = activity.getBinding().tabLayout.newTab();
                        tab.setText(group.name);
                        activity.getBinding().tabLayout.addTab(tab);
                    }
                    activity.getBinding().tabLayout.addOnTabSelectedListener(new SkyWizardTabListener(activity));
                }
                int selectedTabPosition = activity.getBinding().tabLayout.getSelectedTabPosition();
                int selectedTabIndex = model.selectedTabIndex;
                // The tab is selected only on a mismatch, so the current tab is not selected again
                // on every model; getTabAt gives null for an index outside the tabs.
                if (selectedTabPosition != selectedTabIndex) {
                    TabLayout.Tab tab = activity.getBinding().tabLayout.getTabAt(selectedTabIndex);
                    if (tab != null) {
                        tab.select();
                    }
                }
                // selectedTabIndex must be a valid index into backgrounds, or get throws
                // IndexOutOfBoundsException.
                List groupBackgrounds = ((PhotoGroup) backgrounds.get(selectedTabIndex)).backgrounds;
                SkyBackgroundSelectionController controller = activity.backgroundSelectionController;
                controller.setBackgrounds(groupBackgrounds);
                controller.setSelectedItemId(selectedItemId);
            }
            ((SkyWizardImageView) activity.getBinding().editorView.binding.imageView).setAlpha(skyAlpha / 100.0F);
        }
        SkyWizardFilterAverageColorImageView averageColorView = (SkyWizardFilterAverageColorImageView) activity.getBinding().editorView.binding.averageColorView;
        float averageColorAlpha = model.averageColorAlpha;
        averageColorView.averageColor = model.averageColor;
        averageColorView.colorAlpha = averageColorAlpha / 100.0F;
        // The fields are assigned directly, so invalidate is what makes the view redraw with the
        // new color and alpha (averageColorAlpha 40 becomes 0.4).
        averageColorView.invalidate();
        activity.getBinding().skyAlphaSlider.setValue(skyAlpha);
        // The labels show the value truncated to int, so 42.9 shows as 42.
        activity.getBinding().skyAlphaValue.setText(String.valueOf((int) skyAlpha));
        activity.getBinding().averageColorSlider.setValue(averageColorAlpha);
        activity.getBinding().averageColorValue.setText(String.valueOf((int) averageColorAlpha));
        // Done is enabled exactly when a non-empty sky id is selected.
        activity.getBinding().bottomBar.setButtonDoneEnabled(!(selectedItemId == null || selectedItemId.length() == 0));
        Unit unit = Unit.INSTANCE;
        CutoutState progressLoading = model.progressLoading;
        if (progressLoading != null) {
            Number messageRes = progressLoading.messageRes;
            // A message resource id of 0 means no message, and showLoading then receives an empty
            // string.
            if (messageRes.intValue() == 0) {
                messageRes = null;
            }
            String message;
            if (messageRes != null) {
                message = activity.getString(messageRes.intValue());
            } else {
                message = null;
            }
            Fragment loadingFragment = activity.loadingFragment;
            if (loadingFragment != null) {
                fragmentAdded = loadingFragment.isAdded();
                loadingHandled = fragmentAdded;
            }
            // showLoading runs unless isTrue reports the existing loading fragment as added; when
            // there is no fragment, fragmentAdded stays null.
            if (!BooleanExtensions.isTrue(fragmentAdded)) {
                activity.showLoading(message == null ? "" : message);
            }
            loadingHandled = unit;
        }
        if (loadingHandled == null) {
            activity.hideLoading();
        }
        activity.refreshSaveState();
        int hasProgress = progressLoading != null ? 1 : 0;
        View retryButton = activity.getBinding().btnRetry;
        boolean hasError = model.hasError;
        // 0 and 8 are View.VISIBLE and View.GONE: the retry button shows only on error, and the
        // block view shows while loading or on error.
        retryButton.setVisibility(hasError ? 0 : 8);
        View blockView = activity.getBinding().blockView;
        blockView.setVisibility(hasProgress == 0 && !hasError ? 8 : 0);
        Uri exportUri = model.exportUri;
        if (exportUri != null) {
            // The export is handled on every model that still carries exportUri, and for
            // non-premium users each such model also adds one to the stored save count.
            activity.handleExportedImage(exportUri, "sky_wizard");
            if (!BooleanExtensions.isTrue(activity.isPremium)) {
                AppPrefs.setSaveCount(AppPrefs.getSaveCount() + 1);
            }
        }
        return unit;
    }
}
