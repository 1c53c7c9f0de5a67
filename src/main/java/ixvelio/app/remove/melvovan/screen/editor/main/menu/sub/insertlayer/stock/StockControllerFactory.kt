/*
 * Pairs each controller with a StockFragmentCallback for the same fragment.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

// Creates the stock screen's epoxy controllers, selected by [kind]
class StockControllerFactory(
    private val fragment: StockFragment,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 0 yields the collection controller with callback kind 0. Any other kind yields the
     * photo controller with callback kind 7. Callers must cast the Any result.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            StockCollectionController().apply {
                callback = StockFragmentCallback(fragment, 0)
            }
        }

        else -> {
            StockPhotoController().apply {
                callback = StockFragmentCallback(fragment, 7)
            }
        }
    }
}
