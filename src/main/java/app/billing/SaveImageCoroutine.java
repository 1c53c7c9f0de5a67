/*
 * Saves a bitmap to the gallery through the editor's BitmapSaver in the captured compression
 * format, and returns the SaveImageResult, or null if saving throws. create copies the captured
 * editor, bitmap and format into a fresh instance, and invoke runs it at once with Unit.
 */
package app.billing;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import ixvelio.app.remove.data.SaveImageResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapEditor this$0;
    public final Bitmap $bitmap;
    public final Bitmap.CompressFormat $format;

    public SaveImageCoroutine(BitmapEditor editor, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editor;
        this.$bitmap = bitmap;
        this.$format = compressFormat;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveImageCoroutine(this$0, $bitmap, $format, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveImageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult r_2Var;
        // A failure from the resume is rethrown outside the try, so it propagates and is not
        // turned into null.
        ResultKt.throwOnFailure(obj);
        try {
            BitmapEditor editor = this.this$0;
            // The app name is read from resources on each call and passed to saveToGallery
            // together with the bitmap and the format.
            String appName = editor.context.getString(R.string.app_name);
            // 24 is the default-argument mask of the Kotlin method
            r_2Var = BitmapSaver.saveToGallery$default(editor.imageStorage, this.$bitmap, appName, this.$format, false, 24);
        } catch (Exception e) {
            // The exception is passed to Timber.e before null is returned, so callers see only
            // the null.
            Timber.e(e);
            r_2Var = null;
        }
        return r_2Var;
    }
}
