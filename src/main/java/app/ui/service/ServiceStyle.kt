package app.ui.service

/**
 * How a service tile is drawn: SMALL is the icon over the short title in the grid, MEDIUM the long
 * title over two lines in a horizontal row.
 */
enum class ServiceStyle {
    SMALL,
    MEDIUM,
}
