/*
 * Loads one result picture from the app's assets and scales it through BitmapSaver.scaleDown;
 * LoadDemoImageCoroutine reads the demo asset for the same index in the same way. It runs as a
 * coroutine body with no suspension points: invoke builds a fresh instance through create and runs
 * its body directly.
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

public final class LoadResultImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelvaVelDeps deps;
    public final int index;

    public LoadResultImageCoroutine(VelvaVelDeps velvaVelDeps, int index, Continuation continuation) {
        super(2, continuation);
        this.deps = velvaVelDeps;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only deps and index carry over; the scope argument is dropped.
        return new LoadResultImageCoroutine(this.deps, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadResultImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the bundled result image for this index, or null when it cannot be read.
    @Override
    public final Object invokeSuspend(Object result) {
        VelvaVelDeps velvaVelDeps = this.deps;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any asset is opened.
        ResultKt.throwOnFailure(result);
        Bitmap scaledBitmap = null;
        try {
            // Index 3 opens velvavel/images/super_earse_result_3.webp. A missing asset throws
            // IOException, and null is returned.
            InputStream inputStream = velvaVelDeps.context.getAssets().open("velvavel/images/super_earse_result_" + this.index + ".webp");
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // getClass() only null-checks imageProcessor; scaleDown is static and does not receive
            // the instance.
            velvaVelDeps.imageProcessor.getClass();
            scaledBitmap = BitmapSaver.scaleDown(decodedBitmap, 1200);
        } catch (IOException ignored) {
        }
        // The result is the scaled bitmap, or null if any IOException occurred, including one
        // thrown by close.
        return scaledBitmap;
    }
}
