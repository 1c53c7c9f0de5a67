/*
 * Loads the bitmap stored at path and shows it in the result fragment's before/after slider. The
 * coroutine takes a CoroutineScope argument but never uses it. Nothing in invokeSuspend suspends,
 * so the file read and the display run in one call on whichever dispatcher launched it.
 */
package restoration;

import app.billing.BitmapSaver;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

import kotlin.jvm.internal.Intrinsics;

import utils.BitmapUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadImageSliderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RestorationImageResultFragment owner;
    public final String path;

    public LoadImageSliderCoroutine(RestorationImageResultFragment fragment, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body needs only the fragment and path captured
        // here.
        return new LoadImageSliderCoroutine(this.owner, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadImageSliderCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int unset = RestorationImageResultFragment.UNSET;
        BeforeAfterImageSlider b = (BeforeAfterImageSlider) this.owner.getBinding().slider;
        // Fails at once if the binding's slider view is null, before any file is read.
        Intrinsics.checkNotNullExpressionValue(b, "vSnapPad");
        RestorationViewModel restorationViewModel = (RestorationViewModel) this.owner.viewModel.getValue();
        restorationViewModel.getClass();
        String path = this.path;
        Intrinsics.checkNotNullParameter(path, "path");
        // getClass only makes a null bitmapSaver in the view model throw before loading. The load
        // itself goes through the static BitmapSaver.loadBitmap.
        restorationViewModel.bitmapSaver.getClass();
        BitmapUtils.showBitmap(this.owner, b, BitmapSaver.loadBitmap(path));
        return Unit.INSTANCE;
    }
}
