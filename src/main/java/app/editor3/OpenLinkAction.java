/*
 * Dialog button that opens url with an ACTION_VIEW intent started from the activity. actionType
 * picks only the button text: 0 selects popup_force_update_btn_update, and any other value selects
 * popup_update_available_btn_update.
 */
package app.editor3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.popup.DialogAction;
import ixvelio.app.remove.R;

public final class OpenLinkAction implements DialogAction {

    public final BaseToolActivity activity;
    public final String url;
    public final int actionType;

    public OpenLinkAction(BaseToolActivity baseToolActivity, String url, int actionType) {
        this.actionType = actionType;
        this.activity = baseToolActivity;
        this.url = url;
    }

    public void onAction(Dialog dialog) {
        // Every actionType fires the same intent, and the dialog is left open after the link is
        // launched.
        switch (this.actionType) {
            case 0: {
                Context context = this.activity;
                String url = this.url;

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // If no installed app can handle the intent, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = this.activity;
                String url = this.url;

                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                context.startActivity(intent);
                return;
            }
        }
    }

    public String getLabel() {
        switch (this.actionType) {
            case 0: {
                String label = activity.getString(R.string.popup_force_update_btn_update);
                return label;
            }
            default: {
                String label = activity.getString(R.string.popup_update_available_btn_update);
                return label;
            }
        }
    }
}
