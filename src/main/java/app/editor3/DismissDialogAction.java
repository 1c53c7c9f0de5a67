/*
 * A dialog action whose label depends on kind and whose action, for every kind, dismisses the
 * dialog it is given. Kind 0 uses the cancel string from the owner. Kinds 1 and 2, and every other
 * value, use the ok string after casting the owner to AiArtActivity, AnimeResultActivity or
 * EnhanceImageActivity.
 */
package app.editor3;

import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.aiart.AiArtActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class DismissDialogAction implements app.popup.DialogAction {
    public final int kind;
    public final BaseToolActivity owner;

    public DismissDialogAction(BaseToolActivity baseToolActivity, int i) {
        this.kind = i;
        this.owner = baseToolActivity;
    }

    @Override
    public final String getLabel() {
        int i = this.kind;
        Context context = this.owner;
        switch (i) {
            case 0:
                String string = context.getString(R.string.common_cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 1:
                // The cast throws ClassCastException when the owner is not that activity. Each
                // kind therefore needs an owner of the class its branch casts to, and the default
                // branch (any kind other than 0 to 2) needs an EnhanceImageActivity.
                String string2 = ((AiArtActivity) context).getString(R.string.common_ok);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 2:
                String string3 = ((AnimeResultActivity) context).getString(R.string.common_ok);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            default:
                String string4 = ((EnhanceImageActivity) context).getString(R.string.common_ok);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
        }
    }

    @Override
    public final void onAction(Dialog dialog) {
        switch (this.kind) {
            case 0:
                // A null dialog is skipped in every branch, so onAction with null does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
