package ixvelio.app.remove.screen.video.picker

/** The answers of the media-permission denied dialog. */
enum class DialogOption {
    TRY_AGAIN,
    GO_SETTINGS,
}
