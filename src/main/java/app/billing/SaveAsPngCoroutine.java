/*
 * Coroutine body for BitmapEditor.saveBitmap that returns whatever BitmapSaver.saveBitmapToFile
 * gives for the captured bitmap and file name in PNG format. create copies the captured editor,
 * bitmap and name into a fresh instance, and invoke runs that instance at once with Unit.
 */
package app.billing;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveAsPngCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapEditor this$0;
    public final Bitmap $bitmap;
    public final String $fileName;

    public SaveAsPngCoroutine(BitmapEditor editor, Bitmap bitmap, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editor;
        this.$bitmap = bitmap;
        this.$fileName = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveAsPngCoroutine(this$0, $bitmap, $fileName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAsPngCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown here, before any file work starts.
        ResultKt.throwOnFailure(obj);
        return BitmapSaver.saveBitmapToFile(this.$bitmap, this.$fileName, Bitmap.CompressFormat.PNG);
    }
}
