package app.billing;

import android.graphics.Bitmap;

/**
 * Coroutine body that writes the bitmap to the named file.
 */
public final class SaveAsPngCoroutine extends jl.i_2 implements ql.n_2 {
    public final BitmapEditor this$0;
    public final Bitmap $bitmap;
    public final String $fileName;

    public SaveAsPngCoroutine(BitmapEditor editor, Bitmap bitmap, String str, hl.f_2 continuation) {
        super(2, continuation);
        this.this$0 = editor;
        this.$bitmap = bitmap;
        this.$fileName = str;
    }

    @Override
    public final hl.f_2 create(Object value, hl.f_2 continuation) {
        return new SaveAsPngCoroutine(this$0, $bitmap, $fileName, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAsPngCoroutine) create((ho.e0_2) scope, (hl.f_2) continuation)).invokeSuspend(dl.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sh.m_2.v0(obj);
        // The format is always PNG. There is no try/catch, so unlike SaveImageCoroutine,
        // exceptions reach the caller.
        return BitmapUtils.saveBitmapToFile(this.$bitmap, this.$fileName, Bitmap.CompressFormat.PNG);
    }
}
