/*
 * Suspends on the view model's editResult and returns the value it completes with.
 */
package ixvelio.app.remove.screen.removebg.editbackground

class AwaitEditResultJob(
    val viewModel: EditBackgroundViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.editResult.await()
    }
}
