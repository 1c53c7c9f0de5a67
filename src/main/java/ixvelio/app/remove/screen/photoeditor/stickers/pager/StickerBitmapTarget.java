/*
 * A Glide CustomTarget that passes each loaded Bitmap to an editor state handler, which it stores
 * as a Kotlin Function1. The target keeps no reference to the bitmap.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import editor.EditorStateHandler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final Function1 callback;

    public StickerBitmapTarget(EditorStateHandler editorStateHandler) {
        super();
        // The handler is kept as a Function1 and invoked with the Bitmap. Its return value is
        // discarded.
        this.callback = editorStateHandler;
    }

    // Hands the loaded bitmap to the callback.
    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        this.callback.invoke(obj);
    }

    // Nothing to release when the load is cleared.
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
