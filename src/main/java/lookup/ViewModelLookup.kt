package lookup

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import restoration.RestorationViewModel
import kotlin.reflect.KClass

/**
 * Finds a fragment's view model in the store of the owner that ownerProducer gives (its host
 * activity, for the result pages), creating it through Koin when the store has none yet; the
 * fragment and its activity then share one instance. kind names the view model class.
 */
class ViewModelLookup(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any,
    private val kind: Int,
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val owner = ownerProducer() as ViewModelStoreOwner
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        return resolveViewModel(
            viewModelClass() as KClass<ViewModel>,
            owner.viewModelStore,
            null,
            extras,
            null,
            fragment.getKoinScope(),
            null,
        )
    }

    private fun viewModelClass(): KClass<out ViewModel> = when (kind) {
        // 19: the restoration image page, 20: the restoration video page.
        19, 20 -> RestorationViewModel::class
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}
