package ixvelio.app.remove.screen.profilephoto

/**
 * What a saved profile photo is for: NONE once its result has been handled, SAVE for a gallery
 * save (the saved-image popup follows), SHARE for sharing. The screen dispatches on the ordinal.
 */
enum class SaveType {
    NONE,
    SAVE,
    SHARE,
}
