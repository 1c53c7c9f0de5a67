package app.collection

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The collection tab of the replace background sheet: the background pictures of the collection
 * catalogue, fetched once when the tab's view model is made.
 */
class CollectionViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    /** The catalogue's pictures (each names its category); empty until fetched. */
    private val categories = MutableStateFlow<List<Any>>(emptyList())

    fun getCategories(): MutableStateFlow<List<Any>> = categories

    init {
        viewModelScope.launch { LoadCategoriesCoroutine(this@CollectionViewModel).invoke() }
    }
}
