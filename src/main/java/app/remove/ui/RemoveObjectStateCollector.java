/*
 * Applies values from three flows to the RemoveObjectActivity, with one collector class serving
 * all three and kind choosing which flow's values emit expects. Kind 0 handles ImageState values:
 * it updates loading, toolbar, AI tool and drawing views, logs analytics or opens export, then
 * sets the view model's screenState back to Idle. Kind 1 takes a Bitmap for the pad view, and any
 * other kind takes a Set of mask ids that marks objects as removed in both the drawing view and
 * the detected-object list. emit never suspends; it always returns Unit.
 */
package app.remove.ui;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import androidx.lifecycle.Lifecycle;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.editor.brushview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView;

import app.binding.SnapPadBinding;
import app.binding.ToolMenuBinding;
import app.core2.ColorUtils;
import app.lifecycle.AppPrefs;
import app.objectselect.DetectedObjectAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import logging.AppLogger;
import logging.Logger;
import app.context.AppContextProvider;
import state.APIError;
import state.ExportDone;
import state.Idle;
import state.ImageState;
import state.InternetError;
import state.Loading;
import state.MagicFillApplied;
import state.NoObjectDetected;
import state.ObjectRemoved;
import state.DetectedObject;
import state.RedoDone;
import state.ResetDone;
import state.UndoDone;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveObjectStateCollector implements FlowCollector {
    /**
     * 0 means ImageState values, 1 means Bitmap values and any other number means a Set of mask
     * ids; a value of the wrong type makes the cast in emit throw.
     */
    public final int kind;
    public final RemoveObjectActivity activity;

    public RemoveObjectStateCollector(RemoveObjectActivity removeObjectActivity, int i) {
        this.kind = i;
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        RemoveObjectActivity removeObjectActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ImageState imageState = (ImageState) obj;
                int i = RemoveObjectActivity.REQUEST_CODE;
                String message = "handleScreenState " + imageState;
                String tag = removeObjectActivity.logTag;
                Logger logger = AppLogger.logger;
                logger.tag(tag);
                logger.debug(message);
                // States are compared by equality with their singleton instances; only Loading and
                // ExportDone carry data and are matched by type instead.
                boolean noObjectDetected = Intrinsics.areEqual(imageState, NoObjectDetected.INSTANCE);
                Idle idle = Idle.INSTANCE;
                if (noObjectDetected) {
                    // When nothing was detected, the AI tool view shows its empty state and its
                    // spinner stops.
                    removeObjectActivity.hideLoading();
                    removeObjectActivity.getBinding().aiToolView.setEmpty(true);
                    removeObjectActivity.getBinding().aiToolView.setLoadingVisibility(false);
                } else if (Intrinsics.areEqual(imageState, DetectedObject.INSTANCE)) {
                    removeObjectActivity.hideLoading();
                    removeObjectActivity.updateToolbar();
                    removeObjectActivity.getBinding().aiToolView.setEmpty(false);
                    removeObjectActivity.getBinding().aiToolView.setLoadingVisibility(false);
                } else if (Intrinsics.areEqual(imageState, UndoDone.INSTANCE) || Intrinsics.areEqual(imageState, RedoDone.INSTANCE) || Intrinsics.areEqual(imageState, MagicFillApplied.INSTANCE)) {
                    removeObjectActivity.hideLoading();
                    removeObjectActivity.updateToolbar();
                } else if (Intrinsics.areEqual(imageState, ResetDone.INSTANCE)) {
                    removeObjectActivity.hideLoading();
                    // A reset clears the current selection and every drawn stroke; refreshMask
                    // then rebuilds the mask from the now-empty path list before the redraw.
                    removeObjectActivity.getBinding().padView.clearSelection();
                    removeObjectActivity.updateToolbar();
                    SnapPadBinding padBinding = removeObjectActivity.getBinding().padView.binding;
                    // The pad view's binding is set later than construction, so a ResetDone
                    // arriving before it exists throws UninitializedPropertyAccessException.
                    if (padBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView drawingView = (SnapDrawingView) padBinding.drawingView;
                    drawingView.paths.clear();
                    drawingView.currentPath = null;
                    drawingView.refreshMask();
                    drawingView.invalidate();
                } else if (Intrinsics.areEqual(imageState, ObjectRemoved.INSTANCE)) {
                    removeObjectActivity.hideLoading();
                    removeObjectActivity.getBinding().padView.clearSelection();
                    // After a removal the object tool is switched on through a click, so its
                    // normal click handling runs; when it is already selected nothing is clicked.
                    ToolMenuBinding menuBinding = removeObjectActivity.getBinding().toolMenu.menuBinding;
                    if (!((ImageView) menuBinding.objectToolIcon).isSelected()) {
                        ((ImageView) menuBinding.objectToolIcon).performClick();
                    }
                    removeObjectActivity.updateToolbar();
                    ColorUtils.showRemovedMessage(removeObjectActivity);
                } else if (Intrinsics.areEqual(imageState, APIError.INSTANCE)) {
                    // Logs the error popup event with the session id before the dialog is shown.
                    String sessionId = removeObjectActivity.getSessionId();
                    new Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("session_id", sessionId);
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SOMEWTHING_WRONG_LAUNCH", bundle);
                    removeObjectActivity.showErrorDialog();
                } else if (Intrinsics.areEqual(imageState, InternetError.INSTANCE)) {
                    // On a network error only the AI tool spinner is stopped; the general loading
                    // view is not hidden here.
                    removeObjectActivity.showNetworkError();
                    removeObjectActivity.getBinding().aiToolView.setLoadingVisibility(false);
                } else if (imageState instanceof Loading) {
                    Loading loading = (Loading) imageState;
                    // When isLoading is true each entry in messages is read as a string resource
                    // id and turned into text; when false the messages are hidden.
                    if (loading.isLoading) {
                        Iterable messageIds = (Iterable) loading.messages;
                        // The initial capacity is the message count when messages is a Collection,
                        // otherwise 10.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messageIds, 10));
                        for (Number number : (Iterable<Number>) messageIds) {
                            String string = removeObjectActivity.getString(number.intValue());
                            list.add(string);
                        }
                        // Lifecycle states are ordered, so compareTo against STARTED is at least
                        // zero only for STARTED and RESUMED; in the background the messages are
                        // built but not shown.
                        if (removeObjectActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            removeObjectActivity.showLoadingMessages(list);
                        }
                    } else {
                        removeObjectActivity.hideLoadingMessages();
                    }
                } else if (imageState instanceof ExportDone) {
                    // The general saved count grows only for non-pro users, while
                    // SAVED_REMOVE_IMAGE_COUNT grows on every export; for example a stored 4
                    // becomes 5 before the export screen opens.
                    if (!removeObjectActivity.isPro) {
                        AppPrefs.setSavedCount(AppPrefs.getSavedCount() + 1);
                    }
                    IxveLioApplication application = IxveLioApplication.instance;
                    int savedRemoveCount = AppPrefs.getInt(AppContextProvider.preferences(), "SAVED_REMOVE_IMAGE_COUNT") + 1;
                    AppPrefs.putInt(AppContextProvider.preferences(), savedRemoveCount, "SAVED_REMOVE_IMAGE_COUNT");
                    removeObjectActivity.openExport(((ExportDone) imageState).uri, "remove_object");
                } else {
                    Intrinsics.areEqual(imageState, idle);
                }
                // The state has been handled, so it is reset to idle.
                MutableStateFlow screenState = removeObjectActivity.getViewModel().screenState;
                Object current;
                // Retries compareAndSet until it succeeds, so Idle is stored even if another
                // writer changed screenState between the read and the write.
                do {
                    Object value;
                    current = value = screenState.getValue();
                    ImageState previous = (ImageState) value;
                } while (!screenState.compareAndSet(current, idle));
                return unit;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap skips the normal image and the load callback, but the high-quality
                // image is still taken from the view model.
                if (bitmap != null) {
                    int i = RemoveObjectActivity.REQUEST_CODE;
                    removeObjectActivity.getBinding().padView.setImageBitmap(bitmap);
                    IxveLioPadView padView = removeObjectActivity.getBinding().padView;
                    removeObjectActivity.onBitmapLoaded(padView, bitmap);
                }
                int i = RemoveObjectActivity.REQUEST_CODE;
                removeObjectActivity.getBinding().padView.setImageBitmapHighQuality(removeObjectActivity.getViewModel().getHighQualityBitmap());
                return unit;
            }
            default: {
                // For any kind other than 0 and 1 the value is a Set of mask ids marking objects
                // as removed.
                Set set = (Set) obj;
                int i = RemoveObjectActivity.REQUEST_CODE;
                IxveLioPadView padView = removeObjectActivity.getBinding().padView;
                SnapPadBinding padBinding = padView.binding;
                if (padBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SnapDrawingView drawingView = (SnapDrawingView) padBinding.drawingView;
                // The drawing view's mask id set is replaced rather than merged, and its strokes
                // are cleared so only the listed masks are drawn.
                Set maskIds = drawingView.maskIds;
                maskIds.clear();
                Collection collection = (Collection) set;
                maskIds.addAll(collection);
                drawingView.paths.clear();
                drawingView.invalidate();
                AutoAiToolView aiToolView = removeObjectActivity.getBinding().aiToolView;
                DetectedObjectAdapter adapter = aiToolView.adapter;
                // Every adapter item is marked removed exactly when its mask id is in the new set;
                // with the set {3}, items with mask ids 3 and 5 become removed and not removed.
                Set disabledMaskIds = adapter.disabledMaskIds;
                disabledMaskIds.clear();
                disabledMaskIds.addAll(collection);
                for (DetectObjectModel model : (ArrayList<DetectObjectModel>) adapter.items) {
                    model.setRemoved(adapter.disabledMaskIds.contains(model.getRequiredMaskId()));
                }
                // The selection is emptied, so the second pass marks every item unselected.
                adapter.selectedMaskIds.clear();
                for (DetectObjectModel model : (ArrayList<DetectObjectModel>) adapter.items) {
                    model.setSelected(adapter.selectedMaskIds.contains(model.getRequiredMaskId()));
                }
                // The whole list is redrawn because any item's removed or selected flag may have
                // changed.
                adapter.notifyDataSetChanged();
                aiToolView.refreshView();
                return unit;
            }
        }
    }
}
