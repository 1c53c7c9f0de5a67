/*
 * Supplies the initializer that StockFragment passes to lazy(). On each call it gathers a view
 * model store, the fragment's default creation extras and a Koin scope, then has
 * ColorUtils.resolveViewModel produce the class chosen by kind.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import background.BackgroundViewModel
import background.TemplateViewModel
import app.brush.RemoveBackgroundViewModel
import app.core2.ColorUtils
import editor.EditorViewModel
import app.insertlayer.InsertLayerViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.ActivityProvider
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel2

// Resolves a view model from the store of the owner given by ownerProducer; kind selects the view model class.
class StockViewModelLazy(
    private val fragment: Fragment,
    private val ownerProducer: ActivityProvider,
    private val kind: Int,
) : () -> ViewModel {

    fun resolve(): ViewModel {
        // The producer's result is cast to ViewModelStoreOwner, so any other object throws
        // ClassCastException.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ColorUtils.getKoinScope(fragment)
        // Any kind outside 0 to 5 falls back to TemplateListViewModel2, for example kind 9.
        val viewModelClass = when (kind) {
            0 -> InsertLayerViewModel::class
            1 -> StockViewModel::class
            2 -> BackgroundViewModel::class
            3 -> EditorViewModel::class
            4 -> TemplateViewModel::class
            5 -> RemoveBackgroundViewModel::class
            else -> TemplateListViewModel2::class
        }
        return ColorUtils.resolveViewModel(viewModelClass, viewModelStore, defaultViewModelCreationExtras, scope)
    }

    /**
     * invoke lets the instance serve as a () -> ViewModel, so a lazy holding it calls resolve once
     * on first successful read.
     */
    override fun invoke(): ViewModel {
        return resolve()
    }
}
