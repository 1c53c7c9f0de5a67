package app.editor3

import android.app.Activity
import app.context.AppContextProvider

/** Handles the "add new" (kind 0) and "go home" callbacks of the save flow. */
class SaveActionCallbacks(
  private val receiver: BaseToolActivity,
  private val kind: Int
) : () -> Unit {
  override fun invoke() {
    dispatch()
  }

  fun dispatch() {
    when (kind) {
      0 -> receiver.onSaveActionAddNew()
      else -> {
        val activity: Activity = receiver
        AppContextProvider.openHome(activity)
        activity.finish()
      }
    }
  }
}
