package tabstyle

import com.google.android.material.tabs.TabLayout
import widget.applyTabStyle

/** Java-friendly entry to the tab text styles; see [applyTabStyle]. */
object TabStyles {
    @JvmStatic
    fun applyStyle(tab: TabLayout.Tab, state: Int) = tab.applyTabStyle(state)
}
