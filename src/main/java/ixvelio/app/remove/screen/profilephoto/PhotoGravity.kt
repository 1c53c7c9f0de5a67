package ixvelio.app.remove.screen.profilephoto

/** Which edge of the frame the photo is pinned to when its ratio differs from the frame's. */
enum class PhotoGravity {
    TOP,
    BOTTOM,
}
