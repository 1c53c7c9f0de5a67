package app.editor3

/** Loads the count through [FetchSubscriptionTask] and stores it in the view model's state. */
class UpdateStateTask(private val viewModel: BaseViewModel) {
  suspend operator fun invoke() {
    // The fetched value must be a non-null Number, or the cast throws.
    val count: Int =
      (uj.k0.o0(ho.o0_2.c) {
          FetchSubscriptionTask(viewModel)()
        } as Number)
        .toInt()
    val state = viewModel.countFlow
    // Loops until state.i accepts the pair of the read value and count.
    while (true) {
      val before = state.value
      if (state.i(before, count)) break
    }
  }
}
