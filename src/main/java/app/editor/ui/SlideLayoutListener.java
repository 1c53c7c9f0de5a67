package app.editor.ui;

import android.view.View;

/**
 * Waits for a view's first layout, then removes itself. With a helper it puts the view at its
 * hidden place (GONE); with a stub it shows the stub's inflated view (sliding it in when animated).
 */
public final class SlideLayoutListener implements View.OnLayoutChangeListener {
    public final ViewSlideHelper helper;
    public final LazyViewStub stub;

    public SlideLayoutListener(ViewSlideHelper helper, LazyViewStub stub) {
        this.helper = helper;
        this.stub = stub;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        if (helper != null) {
            ViewSlideHelper.applyTranslation(helper, view, helper.viewPosition.axis, helper.viewPosition.hiddenOffset(view));
            view.setVisibility(View.GONE);
        }
        if (stub != null) {
            if (stub.animated && stub.stubBinding != null) {
                ViewSlideHelper.animateVisibility(stub.stubBinding, true);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
