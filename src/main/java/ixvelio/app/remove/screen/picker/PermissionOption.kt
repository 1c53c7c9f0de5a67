package ixvelio.app.remove.screen.picker

/** The choices of the update-permission sheet: ask for the permission again, or open the app's settings. */
enum class PermissionOption {
    Request,
    Settings,
}
