/*
 * When the keyboard's search action fires, runs the search view's search callback with the current
 * text, then drops focus and hides the keyboard.
 */
package ixvelio.app.remove.melvovan.customview;

import android.view.KeyEvent;
import android.widget.TextView;

import app.data.CoroutineScopeProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }


    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int stable = SearchView.STABLE;
        SearchView searchView = this.searchView;
        Intrinsics.checkNotNullParameter(searchView, "this$0");
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (i != 3) {
            return false;
        }
        Function1 callback = searchView.performSearch;
        // With no callback set, a search press still clears focus, hides the keyboard and is
        // consumed.
        if (callback != null) {
            callback.invoke(searchView.getText());
        }
        textView.clearFocus();
        CoroutineScopeProvider.hideKeyboard(searchView);
        return true;
    }
}
