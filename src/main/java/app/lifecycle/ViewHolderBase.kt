package app.lifecycle

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty

/**
 * An Epoxy holder whose views are properties found by id the first time they are read, after Epoxy
 * has bound the holder to its item view. Subclasses declare them with [bind], [bindView] or
 * [viewById] (three names for the same lookup).
 */
abstract class ViewHolderBase : EpoxyHolder() {

    lateinit var itemView: View

    override fun bindView(itemView: View) {
        bind(itemView)
    }

    /** Called when Epoxy binds the holder; keeps the item view for the lookups. */
    open fun bind(itemView: View) {
        this.itemView = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<ViewHolderBase, V> =
        PropertyDelegate { holder, property ->
            holder.itemView.findViewById<V>(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

    protected fun <V : View> bindView(id: Int): ReadOnlyProperty<ViewHolderBase, V> = bind(id)

    protected fun <V : View> viewById(id: Int): ReadOnlyProperty<ViewHolderBase, V> = bind(id)
}

/** The same holder base, under the names some holders use. */
typealias BindingHolder = ViewHolderBase

typealias ViewHolderBinding = ViewHolderBase
