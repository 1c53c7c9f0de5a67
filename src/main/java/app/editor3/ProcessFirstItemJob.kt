/*
 * Passes only the first pair to processItem; an empty list makes first() throw
 * NoSuchElementException.
 */
package app.editor3

internal class ProcessFirstItemJob(
    private val viewModel: BaseViewModel,
    private val items: List<Pair<*, *>>
) {
    suspend fun run() {
        val item = items.first()
        viewModel.processItem(item)
    }
}
