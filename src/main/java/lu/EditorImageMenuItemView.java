/*
 * Layer wrapper view for image menu items: binding launches a ReplaceImageJob in the view's
 * coroutine scope, and selection changes toggle the tap-to-replace hint.
 */
package lu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import editor.menu.callbacks.EditorItem;

import app.layer.wrapper.LayerWrapperView;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;

import app.data.CoroutineScopeProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class EditorImageMenuItemView extends LayerWrapperView {
    public static final int TYPE = 0;

    public EditorImageMenuItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void bindMenuItem(EditorItem menuItem) {
        // The cast throws ClassCastException if a non-image item is bound here.
        EditorMenuImageItem item = (EditorMenuImageItem) menuItem;
        Intrinsics.checkNotNullParameter(item, "item");
        // launch returns at once; the job runs with default start in the scope
        // CoroutineScopeProvider gives for this view.
        BuildersKt.launch(CoroutineScopeProvider.getScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceImageJob(item, this, null));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        View tapToReplace = getBinding().tapToReplace;
        Intrinsics.checkNotNullExpressionValue(tapToReplace, "tapToReplace");
        // The hint shows only when the view is unselected and sample is true; for example,
        // selected=false with sample=true gives VISIBLE, and any other pair gives GONE.
        tapToReplace.setVisibility((!selected && this.sample ? 1 : 0) == 0 ? View.GONE : View.VISIBLE);
    }
}
