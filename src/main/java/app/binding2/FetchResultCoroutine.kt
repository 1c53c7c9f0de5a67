/*
 * Suspend function that returns whatever the repository's fetchItems yields, untyped.
 */
package app.binding2

class FetchResultCoroutine(
    private val viewModel: PassportEditorViewModel
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.repository.fetchItems()
    }
}
