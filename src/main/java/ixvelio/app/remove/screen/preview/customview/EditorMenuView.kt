/*
 * The preview editor's bottom menu holds four panels: all tools, portrait tools, filters and
 * templates. setSelectedTab shows exactly one of them. Two separate ServicesEpoxyController
 * instances drive the tool rows, IxviVelMenuView drives filters and TemplateMenuView drives
 * templates, and the host feeds in data and selection state through the setters. Clicks from every
 * panel come back through the object stored by setCallbacks and reach the host only as
 * EditorPreviewCallbacks methods. The handlers read that field at click time, so setCallbacks may
 * be called after construction.
 */
package ixvelio.app.remove.screen.preview.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import binding.EditorPreviewMenuToolsViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import app.editor.preview.EditorPreviewCallbacks
import editor.EditorTab
import app.serialization.SnapService
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.preview.lut.IxviVelMenuView
import ixvivel.IxviVelCallbacks
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import androidx.viewbinding.ViewBindings

class EditorMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: EditorPreviewMenuToolsViewBinding

    /**
     * Backs the all-tools row; scrollToService searches only this controller's list.
     */
    private val allToolsController = ServicesEpoxyController()

    /**
     * Separate controller for the portrait row, so its list can differ while the setters mirror
     * selection and limit state into both rows.
     */
    private val portraitToolsController = ServicesEpoxyController()

    private var callbacks: EditorMenuMarker? = null

    /**
     * Writes the same object into both callbacks and the public listener field, so the template
     * strip's buttons and the handlers here see one listener.
     */
    fun setCallbacks(callbacks: EditorMenuMarker) {
        this.callbacks = callbacks
        listener = callbacks
    }

    /** The screen that listens to the menu (read by the template strip's buttons). */
    @JvmField
    var listener: EditorMenuMarker? = null

    init {
        // Inflates into this FrameLayout, then resolves the four required children; if any is
        // missing it throws NullPointerException with the resource name.
        LayoutInflater.from(context).inflate(R.layout.editor_preview_menu_tools_view, this)

        val allTools = ViewBindings.findChildViewById<android.view.View>(this, R.id.all_tools) as EpoxyRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.all_tools)
            )
        val menuFilter = ViewBindings.findChildViewById<android.view.View>(this, R.id.menu_filter) as IxviVelMenuView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.menu_filter)
            )
        val menuTemplate = ViewBindings.findChildViewById<android.view.View>(this, R.id.menu_template) as TemplateMenuView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.menu_template)
            )
        val portraitTools = ViewBindings.findChildViewById<android.view.View>(this, R.id.portrait_tools) as EpoxyRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.portrait_tools)
            )

        binding = EditorPreviewMenuToolsViewBinding(this, allTools, menuFilter, menuTemplate, portraitTools, 3)

        // Both rows scroll horizontally; the all-tools row gets ScrollCenterLayoutManager and the
        // portrait row a plain LinearLayoutManager, and only the former is scrolled by
        // scrollToService.
        allTools.layoutManager =
            ScrollCenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Service clicks from either row end in the same onServiceSelected call, so the host
        // cannot tell which row was tapped.
        allToolsController.callbacks = object : ServicesEpoxyController.Callbacks {
            override fun onServiceClick(service: SnapService) {
                (callbacks as EditorPreviewCallbacks?)?.onServiceSelected(service)
            }
        }

        allTools.setController(allToolsController)

        portraitTools.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        portraitToolsController.callbacks = object : ServicesEpoxyController.Callbacks {
            override fun onServiceClick(service: SnapService) {
                (callbacks as EditorPreviewCallbacks?)?.onServiceSelected(service)
            }
        }

        portraitTools.setController(portraitToolsController)

        // Template and filter events are forwarded only when callbacks is an
        // EditorPreviewCallbacks; any other listener, or none, drops them silently.
        menuTemplate.callbacks = object : EditorMenuViewCallbacks(this) {
            override fun onCategorySelected(categoryId: String) {
                when (callbacks) {
                    is EditorPreviewCallbacks -> {
                        (callbacks as EditorPreviewCallbacks).onCategorySelected(categoryId)
                    }
                    else -> {

                    }
                }
            }

            override fun onRevertButtonClicked() {
                when (callbacks) {
                    is EditorPreviewCallbacks -> {
                        (callbacks as EditorPreviewCallbacks).onRevertClicked()
                    }
                    else -> {

                    }
                }
            }
        }

        menuFilter.setCallbacks(object : IxviVelCallbacks {
            override fun onSelected(filter: LUTItem, index: Int) {
                when (callbacks) {
                    is EditorPreviewCallbacks -> {
                        (callbacks as EditorPreviewCallbacks).onFilterSelected(filter)
                    }
                    else -> {

                    }
                }
            }

            // Choosing no filter maps to onRemoveFilterClicked instead of a filter selection.
            override fun onNoneSelected() {
                when (callbacks) {
                    is EditorPreviewCallbacks -> {
                        (callbacks as EditorPreviewCallbacks).onRemoveFilterClicked()
                    }
                    else -> {

                    }
                }
            }

        })

    }

    /**
     * Both rows get the same id so their selection state stays identical.
     */
    fun setSelectedService(serviceId: String?) {
        allToolsController.selectedService = serviceId
        portraitToolsController.selectedService = serviceId
    }

    /**
     * Mirrored into both rows; each controller decides which services actually show the badge.
     */
    fun setReachLimit(reachLimit: Boolean) {
        allToolsController.reachLimit = reachLimit
        portraitToolsController.reachLimit = reachLimit
    }

    /** The template strip's shimmer while loading and its retry after a failure. */
    fun setTemplateLoadingState(isLoading: Boolean, isError: Boolean) {
        (binding.menuTemplate as TemplateMenuView).setLoadingState(isLoading, isError)
    }

    fun setRevertButtonEnabled(enabled: Boolean) {
        (binding.menuTemplate as TemplateMenuView).setRevertButtonEnabled(enabled)
    }

    /**
     * Every branch sets all four panels, so exactly one is visible after the call whatever tab was
     * shown before.
     */
    fun setSelectedTab(selected: EditorTab) {
        when (selected) {
            EditorTab.TOOLS -> {
                binding.allTools.isVisible = true
                binding.portraitTools.isVisible = false
                binding.menuTemplate.isVisible = false
                binding.menuFilter.isVisible = false
            }
            EditorTab.PORTRAIT -> {
                binding.allTools.isVisible = false
                binding.portraitTools.isVisible = true
                binding.menuTemplate.isVisible = false
                binding.menuFilter.isVisible = false
            }
            EditorTab.FILTER -> {
                binding.allTools.isVisible = false
                binding.portraitTools.isVisible = false
                binding.menuTemplate.isVisible = false
                binding.menuFilter.isVisible = true
            }
            EditorTab.LAYER -> {
                binding.allTools.isVisible = false
                binding.portraitTools.isVisible = false
                binding.menuTemplate.isVisible = true
                binding.menuFilter.isVisible = false
            }
        }
    }

    fun setTemplateCategories(categories: List<MelvoVanHomeTemplateCategory>,) {
        (binding.menuTemplate as TemplateMenuView).setTemplateCategories(categories)
    }

    /**
     * Returns the filter child itself, so callers can act on it beyond the setters here.
     */
    fun getMenuFilter(): IxviVelMenuView {
        return binding.menuFilter as IxviVelMenuView
    }

    fun setFilterTabs(filterTab: List<LUTItem>) {
        (binding.menuFilter as IxviVelMenuView).setFilterTabs(filterTab)
    }

    fun setSelectedTemplate(template: Template?) {
        (binding.menuTemplate as TemplateMenuView).setSelectedTemplate(template)
    }

    fun setSelectedFilter(it: LUTItem?) {
        (binding.menuFilter as IxviVelMenuView).setSelectedFilter(it)
    }

    fun setAllTools(tools: List<SnapService>) {
        allToolsController.services = tools
    }

    fun setPortraitTools(tools: List<SnapService>) {
        portraitToolsController.services = tools
    }

    /**
     * Searches the all-tools list only: with tools a, b, c and id c it scrolls to position 2, and
     * an absent id gives -1 and no scroll.
     */
    fun scrollToService(service: String) {
        val position = allToolsController.services.indexOfFirst {
            it.id == service
        }

        if (position != -1) {
            (binding.allTools as EpoxyRecyclerView).smoothScrollToPosition(position)
        }
    }
}
