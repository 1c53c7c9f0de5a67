/*
 * Coroutine body that returns a Boolean telling whether a given bitmap matches the editing mask
 * stored for the view model's currently selected item. It has no suspension points, so it
 * completes in one call to invokeSuspend and never returns the suspended marker.
 */
package background;

import android.graphics.Bitmap;

import app.billing.BitmapSaver;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;

public final class SameBitmapCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackgroundViewModel owner;
    public final Bitmap bitmap;

    public SameBitmapCheck(BackgroundViewModel backgroundViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        owner = backgroundViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SameBitmapCheck(owner, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the new continuation and runs its body
        // with Unit as the starting result.
        return ((SameBitmapCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        MelvoVanRemoveBackgroundItem item = owner.selectedItem;
        if (item == null) {
            // Having no selection, or no file path for the mask, counts as a mismatch rather than
            // an error.
            return Boolean.valueOf(false);
        } else {
            String path = item.editingMaskUri.getPath();
            if (path == null) {
                return Boolean.valueOf(false);
            } else {
                // Throws NullPointerException if the owner has no bitmapSaver; the load itself is
                // a static call.
                owner.bitmapSaver.getClass();

                Bitmap saved = BitmapSaver.loadBitmap(path);
                // Bitmap.sameAs compares dimensions, configuration and pixel data, not object
                // identity.
                return Boolean.valueOf(saved.sameAs(bitmap));
            }
        }
    }
}
