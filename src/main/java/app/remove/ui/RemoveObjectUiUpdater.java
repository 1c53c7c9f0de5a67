/*
 * Applies each RemoveObjectUiModel emitted to the RemoveObjectActivity. When the model has
 * detected objects, it loads them and the suggestions into the pad view and the AI tool list, then
 * clears the suggestions in the view model's mainState. That clearing emits a new model with
 * detectedObjects unchanged, so the list is loaded again with no suggestions. It then sets the
 * suggestion banner and tooltip, the wire and text masks, the toolbar and the plan switch and
 * badge. A new instance is made through create for every model, and invokeSuspend runs to the end
 * without suspending.
 */
package app.remove.ui;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView;

import app.core2.ColorUtils;
import app.editor.ui.LazyViewStub;
import app.objectselect.DetectedObjectAdapter;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.core.os.BundleKt;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RemoveObjectUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Model being applied; create sets it, so it is null on an instance made only by the
     * constructor.
     */
    public Object state;
    public final RemoveObjectActivity activity;

    public RemoveObjectUiUpdater(RemoveObjectActivity removeObjectActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveObjectUiUpdater removeObjectUiUpdater = new RemoveObjectUiUpdater(this.activity, continuation);
        removeObjectUiUpdater.state = obj;
        return removeObjectUiUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a RemoveObjectUiModel; the result is always Unit.
        RemoveObjectUiUpdater removeObjectUiUpdater = (RemoveObjectUiUpdater) create((RemoveObjectUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeObjectUiUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveObjectUiModel removeObjectUiModel = (RemoveObjectUiModel) this.state;
        List list = removeObjectUiModel.detectedObjects;
        RemoveObjectActivity removeObjectActivity = this.activity;
        // A null list leaves the pad view, the AI tool list and mainState untouched, but the rest
        // of the UI is still updated.
        if (list != null) {
            int i = RemoveObjectActivity.REQUEST_CODE;
            IxveLioPadView ixveLioPadView = removeObjectActivity.getBinding().padView;
            ixveLioPadView.setDetectedObjects(list);
            List list2 = removeObjectUiModel.suggestedObjectIds;
            // The second argument is passed as true, as it is to setSuggestions below.
            ixveLioPadView.setSuggestedObjects(list2, true);
            // Selected as a tap selects: Remove follows the marks.
            removeObjectActivity.refreshMaskState();
            AutoAiToolView autoAiToolView = removeObjectActivity.getBinding().aiToolView;
            autoAiToolView.getClass();
            // The pending list and the adapter items are both replaced with the detected objects,
            // not appended to.
            ArrayList arrayList = autoAiToolView.pendingObjects;
            arrayList.clear();
            Collection collection = (Collection) list;
            arrayList.addAll(collection);
            DetectedObjectAdapter detectedObjectAdapter = autoAiToolView.adapter;
            detectedObjectAdapter.getClass();
            // Recomputes each item's flags from the adapter's disabled and selected mask id sets,
            // so removals and selections made earlier survive a new list.
            ArrayList arrayList2 = detectedObjectAdapter.items;
            arrayList2.clear();
            arrayList2.addAll(collection);
            for (DetectObjectModel detectObjectModel : (ArrayList<DetectObjectModel>) detectedObjectAdapter.items) {
                detectObjectModel.setRemoved(detectedObjectAdapter.disabledMaskIds.contains(detectObjectModel.getRequiredMaskId()));
            }
            for (DetectObjectModel detectObjectModel2 : (ArrayList<DetectObjectModel>) detectedObjectAdapter.items) {
                detectObjectModel2.setSelected(detectedObjectAdapter.selectedMaskIds.contains(detectObjectModel2.getRequiredMaskId()));
            }
            detectedObjectAdapter.notifyDataSetChanged();
            autoAiToolView.refreshView();
            // A copy of the suggested ids is passed, so clearing the state below cannot change
            // what the tool view holds.
            autoAiToolView.setSuggestions(CollectionsKt.toList((Iterable) list2), true);
            // The suggestions have been shown, so they are cleared from the state.
            MutableStateFlow mutableStateFlow = removeObjectActivity.getViewModel().mainState;
            while (true) {
                Object value = mutableStateFlow.getValue();
                // 1021 is 1111111101 in binary: every bit but 2 is set, so every field is kept
                // except suggestedObjectIds, which becomes the empty list, while textMask and
                // wireMask keep their values because bits 16 and 32 are set.
                if (mutableStateFlow.compareAndSet(value, RemoveObjectUiModel.copy$default((RemoveObjectUiModel) value, null, EmptyList.INSTANCE, false, false, false, false, false, false, 1021))) {
                    break;
                }
            }
        }
        LazyViewStub suggestStub = removeObjectActivity.suggestStub;
        // bool stays null when the banner stub is absent or its view has not been inflated yet;
        // otherwise it records whether the view is visible, where 0 is View.VISIBLE.
        Boolean bool = null;
        if (suggestStub != null) {
            View view = suggestStub.view;
            if (view != null) {
                bool = view.getVisibility() == 0;
            }
            bool = ColorUtils.isTrue(bool);
        }
        boolean z7 = ColorUtils.isTrue(bool);
        boolean z8 = removeObjectUiModel.shouldShowSuggestionMessage;
        // The suggestion event is logged only when the banner is going from not shown to shown, so
        // repeated models with the flag set do not log again while it stays visible.
        if (!z7 && z8) {
            Pair[] arguments = new Pair[2];
            String str3 = removeObjectActivity.getSessionId();
            arguments[0] = new Pair("session_id", str3);
            arguments[1] = new Pair("suggestion_type", "Object");
            Bundle bundleOf = BundleKt.bundleOf(arguments);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundleOf);
        }
        LazyViewStub lazyViewStub = removeObjectActivity.suggestStub;
        if (lazyViewStub != null) {
            // The banner follows shouldShowSuggestionMessage on every model, including when it was
            // already in that state.
            lazyViewStub.setVisible(z8);
        }
        LazyViewStub tooltipStub = removeObjectActivity.tooltipStub;
        if (tooltipStub != null) {
            // The tooltip is left alone when its stub is null.
            tooltipStub.setVisible(removeObjectUiModel.shouldShowVelvaVelSettingTooltip);
        }
        String str4 = removeObjectUiModel.wireMask;
        // A null wire mask leaves the pad view's current wire mask and its visibility unchanged;
        // the text mask below follows the same rule.
        if (str4 != null) {
            removeObjectActivity.getBinding().padView.setWireMask(str4);
            // The mask is shown only while its content has not been removed.
            removeObjectActivity.getBinding().padView.setWireMaskVisibility(!removeObjectUiModel.isWireRemoved);
        }
        String str5 = removeObjectUiModel.textMask;
        if (str5 != null) {
            removeObjectActivity.getBinding().padView.setTextMask(str5);
            removeObjectActivity.getBinding().padView.setTextMaskVisibility(!removeObjectUiModel.isTextRemoved);
        }
        removeObjectActivity.updateToolbar();
        VelvaVelSwitchView velvaVelSwitch = removeObjectActivity.getBinding().velvaVelSwitch;
        boolean velvaVelEnabled = removeObjectUiModel.isVelvaVelEnabled;
        velvaVelSwitch.setVelvaVelChecked(velvaVelEnabled);
        // The badge follows the switch: PRO when the switch is on, FREE when it is off.
        removeObjectActivity.setPlanBadge(velvaVelEnabled ? PlanStore.PRO : PlanStore.FREE);
        return Unit.INSTANCE;
    }
}
