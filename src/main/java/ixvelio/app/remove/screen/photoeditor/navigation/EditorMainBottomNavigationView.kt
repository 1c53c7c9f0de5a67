package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView

/** The row of editor tools at the bottom of the editor; [setTool] moves the highlight. */
class EditorMainBottomNavigationView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {

    private val controller = EditorNavigationEpoxyController()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setController(controller)
        controller.items = EditorTool.values().toList()
    }

    /** Highlights [tool]. */
    fun setTool(tool: EditorTool) {
        controller.selectedItem = tool
    }

    /** Told when the user picks a tool. */
    fun setNavigationListener(listener: (EditorTool) -> Unit) {
        controller.callbacks = listener
    }
}
