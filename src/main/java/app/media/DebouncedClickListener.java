/*
 * Runs an action on click, then blocks further clicks on that view for a set delay.
 */
package app.media;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 action;
    public final long delayMillis;

    public DebouncedClickListener(long delayMillis, Function1 function1) {
        this.action = function1;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.action, "$action");
        // The view is made non-clickable before the action runs, so touch taps are ignored until
        // the posted runnable re-enables it after delayMillis.
        view.setClickable(false);
        this.action.invoke(view);
        view.postDelayed(() -> view.setClickable(true), this.delayMillis);
    }
}
