// Stand-in for com.airbnb.epoxy.paging3.PagingDataEpoxyController (epoxy-paging3): an
// EpoxyController over androidx.paging's AsyncPagingDataDiffer. Each paged item becomes a model
// through buildItemModel (null while its page is not loaded); binding a model asks the differ for
// its item, which makes Paging load around it.
package com.airbnb.epoxy.paging3

import android.annotation.SuppressLint
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import java.util.IdentityHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

abstract class PagingDataEpoxyController<T : Any>(
    modelBuildingHandler: Handler = EpoxyController.defaultModelBuildingHandler,
    diffingHandler: Handler = EpoxyController.defaultDiffingHandler,
    itemDiffCallback: DiffUtil.ItemCallback<T> = defaultItemDiffCallback(),
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    private val modelIndexes = IdentityHashMap<EpoxyModel<*>, Int>()

    private val differ = AsyncPagingDataDiffer(
        itemDiffCallback,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
        Dispatchers.Main,
        Dispatchers.Default,
    )

    /** Builds the model for the item at [currentPosition]; [item] is null while its page is not loaded. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    final override fun buildModels() {
        val models = ArrayList<EpoxyModel<*>>(differ.itemCount)
        synchronized(modelIndexes) {
            modelIndexes.clear()
            for (index in 0 until differ.itemCount) {
                val model = buildItemModel(index, differ.peek(index))
                modelIndexes[model] = index
                models.add(model)
            }
        }
        addModels(models)
    }

    /** Adds the paged models; override to put models before or after them, then call super. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        val index = synchronized(modelIndexes) { modelIndexes[boundModel] }
        if (index != null && index < differ.itemCount) {
            differ.getItem(index)
        }
    }

    open suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        differ.submitData(lifecycle, pagingData)
    }

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()

    fun snapshot(): ItemSnapshotList<T> = differ.snapshot()

    val loadStateFlow: Flow<CombinedLoadStates>
        get() = differ.loadStateFlow

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    /** Rebuilds the models even when the paged data did not change. */
    fun requestForcedModelBuild() = requestModelBuild()

    companion object {
        fun <T : Any> defaultItemDiffCallback(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }
    }
}
