package ixvelio.app.remove.screen.preview.customview;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

import kotlin.jvm.functions.Function1;

/** Passes a finished thumbnail load (kind 1: success only) on to the item's callback. */
public final class ImageRequestListener implements ImageRequest.Listener {
    public final Function1<Object, ?> callback;
    public final int kind;

    public ImageRequestListener(Function1<Object, ?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        callback.invoke(result);
    }
}
