/*
 * Calls IxviVelMenuView.syncCategoryToCenter for the held menu view on every scroll change of the
 * view it listens to; the scroll offsets are ignored.
 */
package app.ixvivel;

import android.view.View;

import ixvelio.app.remove.screen.preview.lut.IxviVelMenuView;

public final class IxviVelScrollListener implements View.OnScrollChangeListener {

    public final IxviVelMenuView menuView;

    public IxviVelScrollListener(IxviVelMenuView ixviVelMenuView) {
        this.menuView = ixviVelMenuView;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        IxviVelMenuView.syncCategoryToCenter(this.menuView);
    }

}
