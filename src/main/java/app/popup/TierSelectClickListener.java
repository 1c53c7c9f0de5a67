/*
 * Handles a tap on one of the tier sheet's two options, with index 0 meaning standard and any
 * other index meaning pro. Both paths log one POPUP_SELECT_TIER_TAP event whose bundle holds a
 * session_id entry, the tier name and the sheet's service mode. They then notify the sheet's
 * optional listener of the matching tier and dismiss the sheet. The listener is called before
 * dismissal.
 */
package app.popup;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class TierSelectClickListener implements View.OnClickListener {


    public final int index;


    public final TierSelectDialog sheet;

    public TierSelectClickListener(TierSelectDialog sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {

            case 0: {
                int defaultValue = TierSelectDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Pair[] pairs = new Pair[2];
                String serviceName = sheet.getServiceName();
                new Bundle();
                // The session_id entry is added first, and the merged pairs are placed alongside
                // it in the same bundle.
                Bundle bundle = new Bundle();
                bundle.putString("session_id", "");
                pairs[0] = new Pair<>("tier", "standard");
                pairs[1] = new Pair<>("service_mode", serviceName);
                // bundleOf turns the two pairs into a second bundle, which putAll copies in; keys
                // already present would be overwritten.
                bundle.putAll(BundleKt.bundleOf(pairs));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", bundle);
                // The listener may be null, in which case the tap only logs the event and
                // dismisses.
                TierSelectListener tierSelectListener = sheet.getListener();
                if (tierSelectListener != null) {
                    tierSelectListener.onStandardSelected();
                }
                sheet.dismiss();
                return;
            }
            // Every index other than 0 selects pro, with the same logging and dismissal as the
            // standard branch.
            default: {
                int defaultValue = TierSelectDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Pair[] pairs = new Pair[2];
                String serviceName = sheet.getServiceName();
                new Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("session_id", "");
                pairs[0] = new Pair<>("tier", "pro");
                pairs[1] = new Pair<>("service_mode", serviceName);
                bundle.putAll(BundleKt.bundleOf(pairs));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SELECT_TIER_TAP", bundle);
                TierSelectListener tierSelectListener = sheet.getListener();
                if (tierSelectListener != null) {
                    tierSelectListener.onProSelected();
                }
                sheet.dismiss();
                return;
            }
        }

    }
}
