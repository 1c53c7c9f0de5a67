/*
 * Prepares a BeforeAfterVideoSlider, as a coroutine body. It initialises the slider's players,
 * then gives both the before side and the after side the engine read from the binding's zoom
 * layout. invoke creates a fresh instance for the continuation and runs invokeSuspend directly,
 * which never suspends.
 */
package app.melrotia;

import app.binding.EditorScreenBinding;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;

public final class SliderEngineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BeforeAfterVideoSlider slider;

    public SliderEngineCoroutine(BeforeAfterVideoSlider beforeAfterVideoSlider, Continuation continuation2) {
        super(2, continuation2);
        this.slider = beforeAfterVideoSlider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SliderEngineCoroutine(this.slider, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SliderEngineCoroutine sliderEngineCoroutine = (SliderEngineCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is always returned.
        sliderEngineCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the slider is touched.
        ResultKt.throwOnFailure(obj);
        BeforeAfterVideoSlider beforeAfterVideoSlider = this.slider;
        BeforeAfterVideoSlider.initPlayers(beforeAfterVideoSlider);
        EditorScreenBinding binding = beforeAfterVideoSlider.binding;
        // Both sides read their engine from the same zoomLayout, after initPlayers has returned.
        beforeAfterVideoSlider.setBeforeEngine(((SnapZoomLayout) binding.zoomLayout).getEngine());
        beforeAfterVideoSlider.setAfterEngine(((SnapZoomLayout) binding.zoomLayout).getEngine());
        return Unit.INSTANCE;
    }
}
