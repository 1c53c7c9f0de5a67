/*
 * Handles a popup window's dismissal by removing the tooltip type from TooltipHelper's shared
 * shownTooltips collection, then running the optional dismiss callback.
 */
package app.popup;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements PopupWindow.OnDismissListener {
    public final TooltipType type;
    public final Function0 onDismiss;

    public DialogDismissListener(TooltipType type, Function0 function0) {

        this.type = type;
        this.onDismiss = function0;
    }

    @Override
    public final void onDismiss() {
        TooltipType tooltipType = this.type;

        Intrinsics.checkNotNullParameter(tooltipType, "$type");
        // Removal comes before the callback, so a callback that shows the same tooltip type again
        // finds it absent.
        TooltipHelper.shownTooltips.remove(tooltipType);
        Function0 function0 = this.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
