package app.editor3

/** Waits 200 ms before returning to the activity. */
class DelayedRefreshTask(private val viewModel: BaseToolActivity) {
  suspend operator fun invoke() {
    // The caller resumes only after this 200 ms pause ends.
    com.android.billingclient.api.b_2.z(200L)
    viewModel.javaClass
  }
}
