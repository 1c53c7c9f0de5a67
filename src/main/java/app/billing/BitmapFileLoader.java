/*
 * Loads a bitmap from a file path inside a coroutine through BitmapSaver.loadBitmap and turns any
 * exception into a null result.
 */
package app.billing;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class BitmapFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapEditor owner;
    public final String path;

    public BitmapFileLoader(BitmapEditor bitmapEditor, String path, Continuation continuation) {
        super(2, continuation);
        this.owner = bitmapEditor;
        this.path = path;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapFileLoader(this.owner, this.path, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance bound to the given completion and runs its body at
        // once with Unit, so every invocation reads the file again.
        return ((BitmapFileLoader) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = null;
        try {
            // Exceptions are swallowed here. A failed read and a null returned by loadBitmap both
            // reach the caller as null, and the caller cannot tell them apart.
            bitmap = BitmapSaver.loadBitmap(this.path);
        } catch (Exception ignored) {
        }
        return bitmap;
    }
}
