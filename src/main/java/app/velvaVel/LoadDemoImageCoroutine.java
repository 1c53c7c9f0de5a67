/*
 * Loads one demo picture from the app's assets and scales it through BitmapSaver.scaleDown, as a
 * coroutine body with no suspension points. create copies the deps and index into a fresh instance
 * bound to the given continuation, and invoke runs that instance's body at once, so each launch
 * works on its own copy.
 */
package app.velvaVel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.billing.BitmapSaver;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class LoadDemoImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelvaVelDeps deps;
    public final int index;

    public LoadDemoImageCoroutine(VelvaVelDeps velvaVelDeps, int index, Continuation continuation) {
        super(2, continuation);
        this.deps = velvaVelDeps;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; only deps and index carry over.
        return new LoadDemoImageCoroutine(this.deps, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadDemoImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the bundled demo image for this index, or null when it cannot be read.
    @Override
    public final Object invokeSuspend(Object result) {
        VelvaVelDeps velvaVelDeps = this.deps;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any asset is opened.
        ResultKt.throwOnFailure(result);
        Bitmap scaledBitmap = null;
        try {
            // Index 3 opens velvavel/images/super_earse_demo_3.webp. A missing asset throws
            // IOException, and the result is null.
            Bitmap decodedBitmap;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream inputStream = velvaVelDeps.context.getAssets().open("velvavel/images/super_earse_demo_" + this.index + ".webp")) {
                Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
                decodedBitmap = BitmapFactory.decodeStream(inputStream);
            }
            // getClass() only null-checks imageProcessor, since scaleDown is static and never gets
            // the instance.
            velvaVelDeps.imageProcessor.getClass();
            scaledBitmap = BitmapSaver.scaleDown(decodedBitmap, 1200);
        } catch (IOException ignored) {
        }
        return scaledBitmap;
    }
}
