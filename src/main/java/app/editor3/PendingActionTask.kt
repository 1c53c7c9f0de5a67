package app.editor3

/** Starts the activity's pending action unless it is already done. */
class PendingActionTask(private val activity: BaseToolActivity) {
  suspend operator fun invoke() {
    val action = activity.pendingAction()
    // An action already marked done is never started again here.
    if (!action.done) {
      action.start(activity)
    }
  }
}
