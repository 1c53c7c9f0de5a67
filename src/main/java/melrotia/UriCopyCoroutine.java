package melrotia;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import uj.k0;
import uj.q1_2;

import video.VideoUtils;

import dl.a0_2;
import jl.i_2;
import ql.n_2;
import hl.f_2;
import ho.e0_2;
import il.a_2;
import sh.m_2;

/**
 * Coroutine that copies a content uri into a temporary video file while the loading indicator is
 * shown.
 */
public final class UriCopyCoroutine extends i_2 implements n_2 {
    public final MelroTiaClearTask worker;
    public final Uri uri;

    public UriCopyCoroutine(MelroTiaClearTask melroTiaClearTask, Uri uri, f_2 continuation) {
        super(2, continuation);
        this.worker = melroTiaClearTask;
        this.uri = uri;
    }

    public final f_2 create(Object obj, f_2 continuation) {
        return new UriCopyCoroutine(this.worker, this.uri, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((UriCopyCoroutine) create((e0_2) obj, (f_2) obj2)).invokeSuspend(a0_2.a);
    }

    // Copies the content at the uri into a new temporary file; yields null on failure.
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        MelroTiaClearTask melroTiaClearTask = this.worker;
        // Loading is shown before any I/O. Both the success and failure paths hide it again.
        melroTiaClearTask.showLoading(false);
        Context context = melroTiaClearTask.context;
        try {
            File createTempVideoFile = VideoUtils.createTempVideoFile(context);
            InputStream openInputStream = context.getContentResolver().openInputStream(this.uri);
            // A null stream skips the copy, so the new temp file is returned empty rather than
            // null.
            if (openInputStream != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(createTempVideoFile);
                try {
                    k0.t(openInputStream, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Throwable th) {
                    q1_2.v(fileOutputStream, th);
                    throw th;
                }
                q1_2.v(fileOutputStream, (Throwable) null);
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
