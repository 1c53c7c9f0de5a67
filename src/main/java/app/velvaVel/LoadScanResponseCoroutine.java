/*
 * Reads one bundled scan response from the app's assets and parses it with Gson into a
 * ScanObjectResponse, as a coroutine body with no suspension points. invoke builds a fresh
 * instance through create, carrying only deps and index, and runs the body at once.
 */
package app.velvaVel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import ixvelio.app.remove.network.model.ScanObjectResponse;

public final class LoadScanResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelvaVelDeps deps;
    public final int index;

    public LoadScanResponseCoroutine(VelvaVelDeps velvaVelDeps, int index, Continuation continuation) {
        super(2, continuation);
        this.deps = velvaVelDeps;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadScanResponseCoroutine(this.deps, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadScanResponseCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the bundled scan response JSON for this index, or null when it cannot be read.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any file is opened.
        ResultKt.throwOnFailure(result);
        ScanObjectResponse scanObjectResponse = null;
        try {
            // Index 3 opens velvavel/response/response_scan_super_erase_3.json. A missing file
            // throws IOException, and null is returned.
            InputStream inputStream = this.deps.context.getAssets().open("velvavel/response/response_scan_super_erase_" + this.index + ".json");
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
            // InputStreamReader uses the platform default charset, and closing the reader also
            // closes the asset stream.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            try {
                // Lines are appended with no separator, so line breaks vanish; the JSON still
                // parses as long as no string value spans two lines.
                Iterator it = TextStreamsKt.lineSequence(bufferedReader).iterator();
                while (it.hasNext()) {
                    builder.append((String) it.next());
                }
            } catch (Throwable throwable) {
                // closeFinally closes the reader and adds any error from closing as suppressed to
                // the one being rethrown.
                CloseableKt.closeFinally(bufferedReader, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            String string = builder.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // Gson returns null for an empty file. A parse error is a runtime exception, not an
            // IOException, so the catch below does not take it and it leaves the coroutine.
            scanObjectResponse = (ScanObjectResponse) new Gson().fromJson(string, ScanObjectResponse.class);
        } catch (IOException ignored) {
        }
        return scanObjectResponse;
    }
}
