package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import editor.EditorStateHandler;

import fa.c_2;

import kotlin.jvm.functions.Function1;

/**
 * Passes each loaded result to the editor state handler given at construction.
 */
public final class StickerBitmapTarget extends c_2 {
    public final Function1 callback;

    public StickerBitmapTarget(EditorStateHandler editorStateHandler) {
        super(0);
        this.callback = editorStateHandler;
    }

    // Hands the loaded bitmap to the callback.
    @Override
    public final void a(Object obj) {
        // Assumes only Bitmap values are delivered; any other type throws ClassCastException.
        this.callback.invoke((Bitmap) obj);
    }

    // Nothing to release when the load is cleared.
    @Override
    public final void d(Drawable drawable) {
    }
}
