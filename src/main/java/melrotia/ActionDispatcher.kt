/*
 * Maps one two-argument callback shape onto four screen handlers. The action code decides which
 * casts apply to the target and to both arguments, so a wrong pairing of code and types fails with
 * a ClassCastException when the callback is called. Codes 0, 1 and 2 match exactly, and every
 * other code takes the template branch.
 */
package melrotia

import androidx.viewpager2.widget.ViewPager2
import app.events.EventManager
import app.insertlayer.InsertLayerBottomSheet
import app.templates.TemplateSelector
import melrotia.ResultOption as ResultViewOption
import app.view.ViewUtils
import java.util.Stack
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

/**
 * Two-argument callbacks of several screens; [action] selects the screen and the handler.
 */
class ActionDispatcher(private val target: Any, private val action: Int) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (action) {
            0 -> {
                val old = p1 as ResultViewOption
                // The second option is the one applied: it becomes the video slider's mode.
                val mode = p2 as ResultViewOption
                val activity = target as VideoEnhancerActivity
                activity.viewBinding().videoSlider.setMode(mode)

            }

            1 -> {
                // Both stacks become the editor view model's undo and redo history. The element
                // cast is unchecked, so a stack holding other items is only caught where its items
                // are read.
                val undo = p1 as Stack<*>
                val redo = p2 as Stack<*>
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                activity.refreshHistoryState()
                @Suppress("UNCHECKED_CAST")
                activity.viewModel().undoStack =
                    undo as Stack<MelvoVanRemoveBackgroundMainEditorViewModel.UndoData>?
                @Suppress("UNCHECKED_CAST")
                activity.viewModel().redoStack =
                    redo as Stack<MelvoVanRemoveBackgroundMainEditorViewModel.UndoData>?
            }

            2 -> {
                val tab = p1 as InsertLayerTab
                // The position both pages the view pager with smooth scrolling and indexes the
                // sheet's tab list for the tracked title, so it must be a valid index there.
                val position = (p2 as Number).toInt()
                val sheet = target as InsertLayerBottomSheet
                (sheet.binding.viewPager as ViewPager2).setCurrentItem(position, true)
                val item = sheet.tabs.get(position)
                EventManager.track("tab" to sheet.getString(item.titleRes))

            }

            else -> {
                val item = p1 as Template
                (p2 as Number).toInt()

                val selector = target as TemplateSelector

                ViewUtils.entry(selector.store, item.id).save()
                selector.onTemplateSelected(item)
            }
        }
    }
}
