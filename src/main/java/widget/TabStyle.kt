@file:JvmName("TabStyle")

package widget

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/** Tab text style: 1 is the selected look (bold), 0 the normal one. */
fun TabLayout.Tab.applyTabStyle(state: Int) {
    val tabView = view
    tabView.children.filterIsInstance<TextView>().forEach { text ->
        text.setTypeface(null, if (state == 1) Typeface.BOLD else Typeface.NORMAL)
    }
}
