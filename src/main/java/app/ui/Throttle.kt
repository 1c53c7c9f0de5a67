package app.ui

import android.view.View
import ui.setOnSingleClickListener

/** Throttled click: taps within one second of the last accepted one are dropped. */
fun View.doThrottle(action: (View) -> Unit) = setOnSingleClickListener(1000L, action)
