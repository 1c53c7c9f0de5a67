/*
 * Gives each view one DisposableHolder, kept in its tag under disposable_holder and created on
 * first call.
 */
package viewstate;

import android.view.View;

import disposal.DisposableHolder;
import ixvelio.app.remove.R;

/** The holder of each view's current disposable, kept in the view's tags. */
public final class ViewDisposables {
    private ViewDisposables() {
    }

    public static DisposableHolder holderFor(View view) {
        // Locking on the view keeps two threads from each creating a holder on the first call.
        synchronized (view) {
            Object tag = view.getTag(R.id.disposable_holder);
            if (tag instanceof DisposableHolder) {
                return (DisposableHolder) tag;
            }
            DisposableHolder holder = new DisposableHolder();
            view.setTag(R.id.disposable_holder, holder);
            return holder;
        }
    }
}
