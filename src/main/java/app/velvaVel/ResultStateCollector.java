/*
 * Collects each UiState emitted for the result screen and applies it to the fragment's views.
 * Non-null before and after bitmaps are set on their image views. A raised saved-message flag
 * shows a popup through ColorPickerDialogHelper and is then cleared in the view model's state
 * flow. create builds a fresh instance that holds the emitted value in input, invoke runs that
 * instance at once with Unit, and invokeSuspend does the work without ever suspending.
 */
package app.velvaVel;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.common.ColorPickerDialogHelper;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted UiState. create sets it before invokeSuspend reads it, so it is null on an
     * instance that was only constructed.
     */
    public Object input;
    public final VelvaVelResultFragment fragment;

    public ResultStateCollector(VelvaVelResultFragment velvaVelResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = velvaVelResultFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ResultStateCollector collector = new ResultStateCollector(this.fragment, continuation);
        collector.input = obj;
        return collector;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UiState; any other type fails here with a
        // ClassCastException.
        ResultStateCollector create = (ResultStateCollector) create((UiState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UiState uiState = (UiState) this.input;
        VelvaVelResultFragment fragment = this.fragment;
        fragment.getClass();
        Bitmap beforeImage = uiState.beforeImage;
        // A null bitmap leaves the image view showing whatever it showed before rather than
        // clearing it.
        if (beforeImage != null) {
            ((ImageView) fragment.getBinding().beforeImageView).setImageBitmap(beforeImage);
        }
        // The after image follows the same rule as the before image, so a state carrying only one
        // bitmap updates only that view.
        if (uiState.afterImage != null) {
            ((ImageView) fragment.getBinding().afterImageView).setImageBitmap(uiState.afterImage);
        }
        if (uiState.showSavedMessage) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            String string = fragment.getString(R.string.popup_saved_image_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ColorPickerDialogHelper.show(childFragmentManager, string);
            // Clear the saved-message flag, retrying until the state update wins.
            MutableStateFlow stateFlow = ((SaveResultViewModel) fragment.viewModel.getValue()).uiState;
            Object value;
            // Mask 3 keeps both bitmaps from the current value and takes false for the flag, so
            // only showSavedMessage changes. Without this reset, any later state copied from this
            // one would still carry true and reopen the popup when collected.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), UiState.copy((UiState) value, (Bitmap) null, (Bitmap) null, false, 3))) {
            }
        }
        return Unit.INSTANCE;
    }
}
