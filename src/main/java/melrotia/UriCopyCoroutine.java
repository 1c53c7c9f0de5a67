/*
 * Coroutine body that copies a uri's content into a temporary video file created from the
 * MelroTiaClearTask's context, with the loading state shown while it runs. create only rebinds
 * worker and uri to a new continuation and ignores the scope, and invoke runs the body
 * immediately. Success returns the temporary File, an Exception returns null, and hideLoading is
 * called on both paths.
 */
package melrotia;

import kotlin.ResultKt;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import video.VideoUtils;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UriCopyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MelroTiaClearTask worker;
    public final Uri uri;

    public UriCopyCoroutine(MelroTiaClearTask melroTiaClearTask, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.worker = melroTiaClearTask;
        this.uri = uri;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new UriCopyCoroutine(this.worker, this.uri, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((UriCopyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the content at the uri into a new temporary file; yields null on failure.
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MelroTiaClearTask melroTiaClearTask = this.worker;
        // false is passed as the dialog's cancelable flag, so the loading dialog cannot be
        // cancelled while the copy runs.
        melroTiaClearTask.showLoading(false);
        Context context = melroTiaClearTask.context;
        try {
            File createTempVideoFile = VideoUtils.createTempVideoFile(context);
            InputStream openInputStream = context.getContentResolver().openInputStream(this.uri);
            // When the resolver returns no stream, the copy is skipped, but the file from
            // createTempVideoFile is still returned with nothing written to it.
            if (openInputStream != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(createTempVideoFile);
                try {
                    // Copies in 8192-byte chunks until the input is exhausted.
                    ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    CloseableKt.closeFinally(openInputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(fileOutputStream, (Throwable) null);
                openInputStream.close();
            }
            melroTiaClearTask.hideLoading();

            return createTempVideoFile;
        } catch (Exception e2) {
            melroTiaClearTask.hideLoading();
            return null;
        }
    }
}
