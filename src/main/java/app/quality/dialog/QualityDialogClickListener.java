package app.quality.dialog;

import android.os.Bundle;
import android.view.View;

import ql.a_2;

import uj.q1_2;

/**
 * One listener type serves three dialog buttons. action 0 is back, 1 is the first option, and any
 * other value is the second option.
 */
public final class QualityDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PanelBinding dialog;

    public QualityDialogClickListener(PanelBinding panelBinding, int i) {
        this.action = i;
        this.dialog = panelBinding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PanelBinding dialog = this.dialog;
        switch (action) {
            case 0:
                {
                    q1_2.s(dialog, "this$0");
                    // Dismissal comes before the analytics event. No option callback runs on this
                    // path.
                    dialog.dismissAllowingStateLoss();
                    Bundle bundle = new Bundle();
                    oe.a_2.a().a.zzy("ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle);
                    return;
                }
            case 1:
                {
                    q1_2.s(dialog, "this$0");
                    // A null callback is skipped, but the dialog is still dismissed. The callback
                    // runs before dismissal.
                    a_2 callback = dialog.onFirstOptionClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            // Every action other than 0 and 1 lands here.
            default:
                {
                    q1_2.s(dialog, "this$0");
                    a_2 callback = dialog.onSecondOptionClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                    dialog.dismissAllowingStateLoss();
                    return;
                }
        }
    }
}
