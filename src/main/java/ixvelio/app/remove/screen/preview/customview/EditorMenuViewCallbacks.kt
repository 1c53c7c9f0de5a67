package ixvelio.app.remove.screen.preview.customview

import app.editor.preview.EditorPreviewCallbacks
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

/**
 * The template strip's events, passed on to the screen that listens to the menu view (the
 * template tapped, the category chosen, the revert button).
 */
open class EditorMenuViewCallbacks(@JvmField val view: EditorMenuView) : TemplateMenuView.Callbacks {
    override fun onTemplateSelected(item: TemplateItem, position: Int) {
        (view.listener as? EditorPreviewCallbacks)?.onTemplateSelected(item, position)
    }

    override fun onCategorySelected(categoryId: String) {
        (view.listener as? EditorPreviewCallbacks)?.onCategorySelected(categoryId)
    }

    override fun onRetryClicked() {
        (view.listener as? EditorPreviewCallbacks)?.onRetryLoad()
    }

    override fun onRevertButtonClicked() {
        (view.listener as? EditorPreviewCallbacks)?.onRevertClicked()
    }
}
