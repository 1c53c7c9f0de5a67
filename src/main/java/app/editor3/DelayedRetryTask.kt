package app.editor3

import kotlinx.coroutines.delay

/** Waits 200 ms before returning to the activity. */
class DelayedRetryTask(private val viewModel: BaseToolActivity) {
  suspend operator fun invoke() {
    // The caller resumes only after this 200 ms pause ends.
    delay(200L)
    viewModel.javaClass
  }
}
