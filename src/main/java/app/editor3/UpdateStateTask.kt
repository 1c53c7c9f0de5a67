package app.editor3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the count through [FetchSubscriptionTask] and stores it in the view model's state. */
class UpdateStateTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    // The fetched value must be a non-null Number, or the cast throws.
    val count: Int =
      (withContext(Dispatchers.IO) {
          FetchSubscriptionTask(viewModel)()
        } as Number)
        .toInt()
    val state = viewModel.countFlow
    // Loops until state.compareAndSet accepts the pair of the read value and count.
    while (true) {
      val before = state.value
      if (state.compareAndSet(before, count)) break
    }
  }
}
