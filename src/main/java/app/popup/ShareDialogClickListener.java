/*
 * Click handler for the share-app dialog's buttons, where action selects the behaviour. Action 0
 * logs a close event and dismisses the dialog. Action 1 opens the system share chooser with a
 * formatted plain-text message, logs a share event, runs the dialog's optional analytics callback,
 * stores "submitted_sharing" as true in preferences and then dismisses. Any other action logs the
 * same close event but leaves the dialog open.
 */
package app.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.lifecycle.AppPrefs;

import app.context.AppContextProvider;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.functions.Function0;

public final class ShareDialogClickListener implements View.OnClickListener {

    // Which button of the dialog this listener handles.
    public final int action;
    public final ShareAppDialog dialog;

    public ShareDialogClickListener(ShareAppDialog shareAppDialog, int i) {
        this.action = i;
        this.dialog = shareAppDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = ShareAppDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle);
                // Uses plain dismiss, unlike the share path, which allows state loss.
                this.dialog.dismiss();
                return;
            case 1:
                int i2 = ShareAppDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Intent intent = new Intent();
                // An ACTION_SEND intent with a text extra and text/plain type, shown through a
                // chooser that has no title, so the user picks the receiving app.
                intent.setAction("android.intent.action.SEND");
                ShareAppDialog shareAppDialog = this.dialog;
                // The message resource is formatted with the share link as its only argument.
                String string = shareAppDialog.getString(R.string.popup_sharing_message, "https://share.example/link");
                intent.putExtra("android.intent.extra.TEXT", string);
                intent.setType("text/plain");
                shareAppDialog.startActivity(Intent.createChooser(intent, null));
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_SHARE", bundle2);
                Function0 function0 = this.dialog.analytics;
                // The callback is optional; when it is null the call is skipped.
                if (function0 != null) {
                    function0.invoke();
                }
                IxveLioApplication application = IxveLioApplication.instance;
                // The flag is written as soon as the chooser has been started, whether or not the
                // user finishes sharing.
                AppPrefs.putBoolean(AppContextProvider.get(), "submitted_sharing", true);
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                int i3 = ShareAppDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                Bundle bundle3 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle3);
                // There is no dismiss here, so the dialog stays open after the event is logged.
                return;
        }
    }
}
