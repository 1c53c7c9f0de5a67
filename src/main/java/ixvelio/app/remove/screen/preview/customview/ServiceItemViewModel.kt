/*
 * Describes one service tile for an Epoxy list. The chained setters store a service, a limit flag,
 * a selection flag and a click listener. buildView creates the ServiceItemView in code, with no
 * layout resource, and bind copies the stored values onto it before updateView redraws it. equals
 * and hashCode compare the stored values but check only whether a listener is present, so a fresh
 * lambda on each build leaves the model unchanged.
 */
package ixvelio.app.remove.screen.preview.customview

import android.view.View
import android.view.ViewGroup
import app.serialization.SnapService
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** The epoxy model of one service tile (ServiceItemView) of the editor preview's tool lists. */
class ServiceItemViewModel : EpoxyModel<ServiceItemView>() {
    private var service: SnapService? = null
    private var reachLimit: Boolean = false
    private var itemSelected: Boolean = false
    private var onItemClick: View.OnClickListener? = null

    fun service(service: SnapService) = apply { this.service = service }
    fun reachLimit(reachLimit: Boolean) = apply { this.reachLimit = reachLimit }
    fun itemSelected(itemSelected: Boolean) = apply { this.itemSelected = itemSelected }
    fun onItemClick(listener: (View) -> Unit) = apply { this.onItemClick = View.OnClickListener { listener(it) } }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ServiceItemView(parent.context)

    override fun bind(view: ServiceItemView) {
        // Service is the one required value; binding a model without it throws.
        view.service = requireNotNull(service) { "A value is required for service" }
        view.reachLimit = reachLimit
        view.itemSelected = itemSelected
        view.onItemClick = onItemClick
        view.updateView()
    }

    /**
     * Clearing both listeners keeps a recycled view from firing this model's click.
     */
    override fun unbind(view: ServiceItemView) {
        view.onItemClick = null
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // super.equals also compares Epoxy's own model fields, such as the id.
        if (other !is ServiceItemViewModel || !super.equals(other)) return false
        return service == other.service && reachLimit == other.reachLimit && itemSelected == other.itemSelected &&
            (onItemClick == null) == (other.onItemClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + reachLimit.hashCode()
        result = 31 * result + itemSelected.hashCode()
        // Mirrors equals: a set listener adds 1, a missing one adds 0.
        return 31 * result + if (onItemClick != null) 1 else 0
    }
}

/** Adds a service tile built by block to the controller. */
inline fun EpoxyController.serviceItemView(block: ServiceItemViewModel.() -> Unit) {
    ServiceItemViewModel().apply(block).addTo(this)
}
