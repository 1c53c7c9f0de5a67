package app.media;

import android.view.View;

import o3.j0;

import ql.k_2;

import uj.q1_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final k_2 action;
    public final long delayMillis;

    public DebouncedClickListener(long delayMillis, k_2 function1) {
        this.action = function1;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onClick(View view) {
        q1_2.s(this.action, "$action");
        // Clicks are turned off before the action runs, so repeat taps are dropped until the task
        // posted after delayMillis runs.
        view.setClickable(false);
        this.action.invoke(view);
        view.postDelayed(new j0(1, view), this.delayMillis);
    }
}
