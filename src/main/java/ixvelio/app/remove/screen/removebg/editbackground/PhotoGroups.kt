package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.data.PhotoBackground

/** A photo group, built with the names Kotlin callers give its parts. */
fun PhotoGroup(name: String?, photos: List<PhotoBackground>, isLocalPhoto: Boolean): PhotoGroup =
    PhotoGroup.of(name, photos, isLocalPhoto)
