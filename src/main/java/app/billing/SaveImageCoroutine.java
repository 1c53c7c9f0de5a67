package app.billing;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import ixvelio.app.remove.data.SaveImageResult;

/**
 * Coroutine body that saves the bitmap to the gallery in the chosen format and returns the result,
 * or null on failure.
 */
public final class SaveImageCoroutine extends jl.i_2 implements ql.n_2 {
    public final BitmapEditor this$0;
    public final Bitmap $bitmap;
    public final Bitmap.CompressFormat $format;

    public SaveImageCoroutine(BitmapEditor editor, Bitmap bitmap, Bitmap.CompressFormat compressFormat, hl.f_2 continuation) {
        super(2, continuation);
        this.this$0 = editor;
        this.$bitmap = bitmap;
        this.$format = compressFormat;
    }

    @Override
    public final hl.f_2 create(Object value, hl.f_2 continuation) {
        return new SaveImageCoroutine(this$0, $bitmap, $format, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveImageCoroutine) create((ho.e0_2) scope, (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult r_2Var;
        sh.m_2.v0(obj);
        try {
            BitmapEditor editor = this.this$0;
            // The app name is read from the string resource on each run.
            String appName = editor.context.getString(R.string.app_name);
            // 24 is the default-argument mask of the Kotlin method
            r_2Var = BitmapUtils.saveToGallery$default(editor.imageStorage, this.$bitmap, appName, this.$format, false, 24);
        } catch (Exception e) {
            // The exception is passed to vu.c_2.a.f before null is returned, so callers see only
            // the null.
            vu.c_2.a.f(e);
            r_2Var = null;
        }
        return r_2Var;
    }
}
