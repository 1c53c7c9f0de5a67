/*
 * Builds one Epoxy service item per SnapService, in list order, and reports taps through
 * Callbacks. It adds a limit badge and a highlight only for the remove_text and remove_wire
 * services.
 */
package ixvelio.app.remove.screen.preview.customview

import com.airbnb.epoxy.EpoxyController
import app.serialization.SnapService

class ServicesEpoxyController : EpoxyController() {

    var services: List<SnapService> by ServicesPropertyObserver(emptyList(), this, 0)

    var callbacks: Callbacks? by ServicesPropertyObserver(null, this, 1)

    var reachLimit: Boolean by ServicesPropertyObserver(false, this, 2)

    var selectedService: String? by ServicesPropertyObserver(null, this, 3)

    /**
     * True only when reachLimit is set and the id is remove_text or remove_wire; other services
     * never get the badge.
     */
    private fun shouldShowLimitBadge(serviceId: String): Boolean {
        if (!reachLimit) {
            return false
        }

        return (serviceId == "remove_text") || (serviceId == "remove_wire")
    }

    /**
     * Highlights only a selected remove_text or remove_wire. For example, selectedService
     * remove_wire highlights that item alone, while selecting any other id highlights nothing.
     */
    private fun shouldHighlightService(serviceId: String): Boolean {
        if (selectedService != serviceId) {
            return false
        }

        return (serviceId == "remove_text") || (serviceId == "remove_wire")
    }

    override fun buildModels() {
        services.forEach { service ->
            serviceItemView {
                id(service.id)
                service(service)
                reachLimit(shouldShowLimitBadge(service.id))
                itemSelected(shouldHighlightService(service.id))
                onItemClick { _ ->
                    callbacks?.onServiceClick(service)
                }
            }
        }
    }

    interface Callbacks {
        fun onServiceClick(service: SnapService)
    }
}
