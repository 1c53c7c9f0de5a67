/*
 * Handles every control of the rating dialog by the index given at construction. Indexes 3 to 7
 * store a star rating of 1 to 5. Index 2 submits the stored rating: five stars opens the store
 * listing, and one to four stars opens an email. In both cases the preference flag
 * submitted_rating is set and the rate listener runs. With no rating, a toast is shown and the
 * dialog stays open. Indexes 0 and 1 are close actions, and the second one defers to an exit
 * listener instead of dismissing.
 */
package app.popup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.core2.ColorUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.AppPrefs;

import app.context.AppContextProvider;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class RatingPopupClickListener implements View.OnClickListener {

    public final int index;


    public final RatingDialogFragment dialog;

    public RatingPopupClickListener(RatingDialogFragment dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogFragment ratingDialogFragment = dialog;
        switch (index) {

            // Index 0 logs the close event and dismisses.
            case 0: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                ratingDialogFragment.dismiss();
                return;
            }

            // Index 1 logs the same close event as index 0 but only calls the exit listener; the
            // dialog stays open unless that listener closes it.
            case 1: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                Function0 exitListener = ratingDialogFragment.onExitListener;
                if (exitListener != null) {
                    exitListener.invoke();
                }
                return;
            }

            case 2: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                int rating = ratingDialogFragment.rating;
                // Only exactly 5 counts as a like. Any other positive value, which the star
                // buttons set as 1 to 4, takes the dislike branch below.
                if (rating == 5) {
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle);
                    try {
                        // The market scheme is tried first, and the web store page is used when no
                        // installed app handles it.
                        ratingDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.remove")));
                    } catch (ActivityNotFoundException unused) {
                        ratingDialogFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")));
                    }
                    IxveLioApplication application = IxveLioApplication.instance;
                    // The flag is written to the application context's preferences, so it outlives
                    // this dialog.
                    AppPrefs.putBoolean(AppContextProvider.getAppContext(), "submitted_rating", true);
                    Function0 rateListener = ratingDialogFragment.onRateListener;
                    if (rateListener != null) {
                        rateListener.invoke();
                    }
                    ratingDialogFragment.dismiss();
                } else if (rating > 0) {
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle);
                    Function0 rateListener = ratingDialogFragment.onRateListener;
                    if (rateListener != null) {
                        rateListener.invoke();
                    }
                    IxveLioApplication application = IxveLioApplication.instance;
                    AppPrefs.putBoolean(AppContextProvider.getAppContext(), "submitted_rating", true);
                    Context requireContext = ratingDialogFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The email subject is formatted from a string resource with the version
                    // literal as its argument, then handed with the context to
                    // ColorUtils.sendEmail.
                    String string = ratingDialogFragment.getString(R.string.rating_email_subject, "6.8.0");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ColorUtils.sendEmail(requireContext, string);
                    ratingDialogFragment.dismiss();
                } else {
                    // Reached when rating is 0 or negative: the toast uses the long duration and
                    // nothing is dismissed or saved.
                    Toast.makeText(ratingDialogFragment.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                }
                return;
            }

            // Indexes 3 to 7 map to ratings 1 to 5 in order, e.g. index 5 stores 3, which a later
            // submit sends to the dislike branch.
            case 3: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                ratingDialogFragment.setRating(1);
                return;
            }

            case 4: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                ratingDialogFragment.setRating(2);
                return;
            }

            case 5: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                ratingDialogFragment.setRating(3);
                return;
            }

            case 6: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                ratingDialogFragment.setRating(4);
                return;
            }

            case 7: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                ratingDialogFragment.setRating(5);
                return;
            }

            // Any index above 7 also stores 5, the same as index 7.
            default: {
                int defaultRating = RatingDialogFragment.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                ratingDialogFragment.setRating(5);
                return;
            }
        }
    }
}
