/*
 * Coroutine body that resizes a bitmap to the current size of a brush image view's bounds and
 * hands the result to a callback.
 */
package app.blur;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

public final class CropToViewLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final BrushImageView view;
    /**
     * Receives the scaled bitmap on whatever dispatcher runs this coroutine.
     */
    public final Function1 callback;

    public CropToViewLambda(Bitmap bitmap, BrushImageView view, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BrushImageView view = this.view;
        // The scope argument is ignored; only the captured bitmap, view and callback carry over.
        return new CropToViewLambda(this.bitmap, view, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropToViewLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrushImageView view = this.view;
        // The bounds are floats and are truncated toward zero, so 720.9 by 480.4 gives 720 by 480;
        // a side below 1 becomes 0, which makes createScaledBitmap throw IllegalArgumentException.
        int width = (int) view.tempBounds.width();
        int height = (int) view.tempBounds.height();
        // With filter false the nearest pixels are picked, so scaling is fast but not smoothed; a
        // new bitmap is made unless the size already matches.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, width, height, false);
        this.callback.invoke(scaledBitmap);
        return Unit.INSTANCE;
    }
}
