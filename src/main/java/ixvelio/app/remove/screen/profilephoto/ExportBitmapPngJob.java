/*
 * Coroutine body that writes a bitmap to a temporary PNG file through the view model's BitmapSaver
 * and yields the file path as a Uri, or null when no path comes back. It never suspends, so a call
 * through invoke runs the whole save at once.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.billing.BitmapSaver;

public final class ExportBitmapPngJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final ProfilePhotoViewModel this$0;

    public ExportBitmapPngJob(ProfilePhotoViewModel profilePhotoViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profilePhotoViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ExportBitmapPngJob(this.this$0, this.$bitmap, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns whatever invokeSuspend produces, the Uri or null, straight to the caller.
        return ((ExportBitmapPngJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any file work starts.
        ResultKt.throwOnFailure(obj);
        BitmapSaver bitmapSaver = this.this$0.fileManager;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // Mask 2 marks the second argument, the null, as defaulted, so the bitmap and PNG format
        // are the only values supplied.
        String saveToTempFile = BitmapSaver.saveToTempFile$default(bitmapSaver, this.$bitmap, null, format, 2);
        if (saveToTempFile != null) {
            // Uri.parse keeps the returned path string as given and adds no file scheme.
            return Uri.parse(saveToTempFile);
        }
        return null;
    }
}
