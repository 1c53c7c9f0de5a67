package ui

/** The app's in-screen toast; the same component as [app.editor.ui.SnackBar]. */
typealias SnapToast = app.editor.ui.SnackBar

/** Settings of a [SnapToast]; the same class as [app.editor.ui.SnackbarConfig]. */
typealias ToastBuilder = app.editor.ui.SnackbarConfig

/** Style of a [SnapToast] (info, warning and so on); the same type as [app.editor.ui.SnackPosition]. */
typealias ToastType = app.editor.ui.SnackPosition
