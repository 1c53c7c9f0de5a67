/*
 * Coroutine body that makes a drop-shadow bitmap for a layer: it turns the source into an alpha
 * mask and blurs it in the shadow's color, whose alpha is the shadow's intensity. It returns null
 * when the shadow is hidden or the source is null.
 */
package lu;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

public final class LayerShadowRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerShadow shadow;
    public final Bitmap bitmap;

    public LayerShadowRenderer(Bitmap bitmap, Continuation completion, LayerShadow shadow) {
        super(2, completion);
        this.shadow = shadow;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        LayerShadow shadow = this.shadow;
        // The scope argument is ignored; the copy keeps the same bitmap and shadow.
        return new LayerShadowRenderer(bitmap, completion, shadow);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns invokeSuspend's value, so the caller receives the shadow bitmap or null.
        return ((LayerShadowRenderer) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LayerShadow shadowModel = this.shadow;
        if (vo.LayerExtensions.isHidden(shadowModel)) {
            return null;
        }
        Bitmap source = this.bitmap;
        if (source == null) {
            return null;
        }
        int blur = shadowModel.getBlur();
        // setAlphaComponent replaces only the alpha byte, so the shadow's RGB stays and alpha
        // becomes getIntensity255, which must lie in 0..255.
        int color = androidx.core.graphics.ColorUtils.setAlphaComponent(shadowModel.getColor(), shadowModel.getIntensity255());
        Bitmap mask = PlanLoader.toAlphaMask(source);
        Bitmap blurred = PlanLoader.blurWithColor(mask, blur, color);
        // The mask is only an intermediate and is recycled once the blurred bitmap exists.
        mask.recycle();
        return blurred;
    }
}
