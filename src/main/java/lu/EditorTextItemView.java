/*
 * Layer wrapper view for text menu items. Binding renders the item's text into a bitmap for the
 * item's image width and sets it as the wrapper bitmap, and getBitmapCopy exports the main layer
 * view as a bitmap.
 */
package lu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import kotlin.Lazy;

import editor.menu.callbacks.EditorItem;

import app.layer.wrapper.LayerWrapperView;

import ixvelio.app.remove.melvovan.screen.editor.common.TextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView;

import app.core2.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EditorTextItemView extends LayerWrapperView {
    public TextItem item;

    public EditorTextItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final Bitmap getBitmapCopy(boolean ignored) {
        LayerImageView mainView = getMainView();
        // getClass() here only serves to throw NullPointerException when the main view is null.
        mainView.getClass();
        return ColorUtils.getBitmap(mainView, true);
    }

    @Override
    public final void bindMenuItem(EditorItem menuItem) {
        EditorMenuTextItem item = (EditorMenuTextItem) menuItem;
        Intrinsics.checkNotNullParameter(item, "item");
        TextItem textItem = item.getTextItem();
        // Width comes from the item's transform info, so the text is rendered for that image width
        // rather than the view's size.
        int imageWidth = item.getTransformInfo().getImageWidth();
        Lazy rendererLazy = PlanLoader.rendererLazy;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        setWrapperBitmap(PlanLoader.renderText(textItem, context, imageWidth));
    }

    public final TextItem getItem() {
        return this.item;
    }

    public final void setItem(TextItem textItem) {
        this.item = textItem;
    }
}
