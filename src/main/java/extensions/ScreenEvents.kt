@file:JvmName("ScreenEvents")

package extensions

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import tracking.BitmapUtils
import vo.AnalyticsEvent

/** The screen view of the remove background step. */
fun BitmapUtils.screenViewEvent(): AnalyticsEvent =
    AnalyticsEvent(
        Firebase.analytics,
        FirebaseAnalytics.Event.SCREEN_VIEW,
        Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, BitmapUtils.SCREEN_NAME) },
    )
