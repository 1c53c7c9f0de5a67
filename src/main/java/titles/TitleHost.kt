package titles

/** A screen part that can show a loading state with a title. */
interface TitleHost {
    /** Shows loading with [withTitle]; [loading] says whether the user may dismiss it. */
    fun showTitle(withTitle: String, loading: Boolean)
}
