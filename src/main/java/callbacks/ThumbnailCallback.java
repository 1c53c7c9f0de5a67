package callbacks;

import android.net.Uri;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import ixvelio.app.remove.screen.preview.customview.TemplateMenuItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told when a template item's thumbnail is ready (kind 26: the preview's template strip). A cached
 * thumbnail file (a Uri) is drawn into the item's thumbnail view; a finished network load (a
 * SuccessResult) is already drawn and only uncovers the thumbnail.
 */
public final class ThumbnailCallback implements Function1<Object, Unit> {
    public final TemplateMenuItemView view;
    public final int kind;

    public ThumbnailCallback(TemplateMenuItemView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        ImageView thumbnail = view.getBinding().viewThumbnail;
        if (result instanceof Uri) {
            ImageRequest request = new ImageRequest.Builder(thumbnail.getContext())
                    .data(result)
                    .target(thumbnail)
                    .build();
            view.thumbnailRequest = Coil.imageLoader(thumbnail.getContext()).enqueue(request);
        } else if (result instanceof SuccessResult) {
            thumbnail.setVisibility(android.view.View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
