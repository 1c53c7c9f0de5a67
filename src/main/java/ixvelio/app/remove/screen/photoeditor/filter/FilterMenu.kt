package ixvelio.app.remove.screen.photoeditor.filter

/** The filter tool's content: its tabs, each with its filters. */
data class FilterMenu(val tabs: List<FilterTab>)

/** Told when the user picks a filter; [changed] is false when the selected one was clicked again. */
interface FilterListener {
    fun onFilterSelected(item: FilterItem, changed: Boolean)
}
