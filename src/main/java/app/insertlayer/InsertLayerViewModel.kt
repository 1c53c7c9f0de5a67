package app.insertlayer

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/** A LiveData whose value is never null once set; value reads the current one. */
open class NonNullLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}

/**
 * A LiveData for one-off events: each value set reaches the observer that is active then, once; an
 * observer added later does not get an event that was already handled.
 */
class EventLiveData<T : Any> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}

/**
 * The state the insert (and replace) layer sheet shares with its tabs, kept by the activity: the
 * tab shown, the stock tab's search and title, and the picture the user picked (a gallery Uri, a
 * graphic or a stock photo), which the sheet hands back to the editor.
 */
class InsertLayerViewModel(
    bitmapSaver: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiService: ApiService,
) : BaseViewModel(bitmapSaver, subscriptionRepository, context, apiService) {

    /** The tab shown now. */
    val selectedTab = MutableStateFlow<InsertLayerTab?>(null)

    /** The sheet's back button was pressed (the stock tab goes back from a collection). */
    val backEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Whether the sheet shows its back button. */
    val showBack: LiveData<Boolean> = MutableLiveData(false)

    /** The stock tab's title: the open collection's, or blank for the default title. */
    val stockTitle = NonNullLiveData("")

    /** The stock tab's search text. */
    val query = MutableStateFlow("")

    /** The text typed in the stock search box. */
    val searchText: MutableStateFlow<String>
        get() = query

    /** Whether the stock search box is shown (hidden while a collection is open). */
    val searchVisible = MutableStateFlow(true)

    /** The picked picture; each pick is delivered once. */
    val selectedData = EventLiveData<Parcelable>()

    /** A picture picked in the gallery tab. */
    val pickedImageEvent = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

    /** A graphic or collection picture picked. */
    val selectedShape = MutableSharedFlow<ImageGraphicShape>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { pickedImageEvent.collect { select(it) } }
        viewModelScope.launch { selectedShape.collect { select(it) } }
    }

    /** Hands a pick to the sheet, which returns it to the editor and closes. */
    fun select(item: Parcelable) {
        selectedData.value = item
    }

    fun setShowBack(show: Boolean) {
        (showBack as MutableLiveData<Boolean>).value = show
    }

    /** The stock tab opened a collection titled title (blank when it went back). */
    fun setStockTitle(title: String) {
        stockTitle.value = title
        setShowBack(title.isNotBlank())
    }
}
