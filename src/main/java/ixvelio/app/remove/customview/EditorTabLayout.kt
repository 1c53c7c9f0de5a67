/*
 * A Material TabLayout whose tabs are bold TextViews built from plain titles, with a bottom
 * indicator, and which reports each newly selected position to a ProgressListener. setTabs builds
 * the tabs and reads textSizeSp at that moment. TabSelection forwards a selection only once
 * onTabSelectedCallback has been assigned, so a selection made before then is dropped instead of
 * reading an uninitialized lateinit.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.CustomTabLayoutBinding
import com.google.android.material.tabs.TabLayout
import app.editor.ui.ProgressListener
import ixvelio.app.remove.R

class EditorTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    lateinit var onTabSelectedCallback: ProgressListener
    /**
     * Applied only inside setTabs, so it must be set before that call; tabs already built keep
     * their size.
     */
    var textSizeSp: Float = 14f

    init {
        setSelectedTabIndicator(R.drawable.editor_tab_indicator)
        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_BOTTOM)

        addOnTabSelectedListener(TabSelection(this))
    }

    /**
     * Appends one tab per title in list order without removing existing tabs, so a second call
     * adds to the first set; an empty list adds nothing.
     */
    fun setTabs(titles: List<String>) {
        titles.forEach {
            val tab = newTab()
            val bind = CustomTabLayoutBinding.inflate(LayoutInflater.from(context))
            (bind.root as TextView).apply {
                text = it
                setTextColor(resources.getColorStateList(R.color.tab_selected_color, null))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                setTypeface(typeface, Typeface.BOLD)
            }
            tab.setCustomView(bind.root as TextView)
            addTab(tab)
        }
    }

    /** The selection callback has been set. */
    fun isCallbackSet(): Boolean = this::onTabSelectedCallback.isInitialized
}

/** Hands the position of each newly selected tab to the layout's onTabSelectedCallback, once it is set. */
private class TabSelection(private val layout: EditorTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (layout.isCallbackSet()) layout.onTabSelectedCallback.onProgress(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
