/*
 * Wraps a tab whose layout is a single TextView, built either by bind from an existing view or by
 * inflate with no parent. As a Disposable, it works with the holder that ViewDisposables keeps for
 * each view. dispose acts only while this binding is that holder's current disposable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import disposal.Disposable;
import disposal.DisposableHolder;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import viewstate.ViewDisposables;

public final class CustomTabLayoutBinding implements ViewBinding, Disposable {
  public final View rootView;

  public CustomTabLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  /**
   * Does no child lookups, since the root is the only view in the layout.
   */
  public static CustomTabLayoutBinding bind(View rootView) {
    // The layout's root is a TextView, as inflate reads it.
    TextView root = (TextView) rootView;
    return new CustomTabLayoutBinding(root);
  }

  public static CustomTabLayoutBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.custom_tab_layout, null, false);
    // Fails with a NullPointerException named rootView if inflate returns null, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView rootView2 = (TextView) rootView;
    return new CustomTabLayoutBinding(rootView2);
  }

  // Only dispose when this is still the holder's current disposable for the view.
  @Override
  public void dispose() {
    // holderFor gives the holder tied to this root view; locking on it makes the check and the
    // dispose a single step for other threads that use the same holder.
    DisposableHolder holder = ViewDisposables.holderFor(rootView);
    boolean condition;
    synchronized (holder) {
      condition = this != holder.currentDisposable;
      // If another disposable has since replaced this one, returning early leaves that newer
      // disposable running.
      if (condition) {
        return;
      }
      holder.dispose();
    }
  }

  @Override
  public View getRoot() {
      return rootView;
  }
}
