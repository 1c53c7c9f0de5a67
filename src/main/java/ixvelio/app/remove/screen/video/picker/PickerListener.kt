package ixvelio.app.remove.screen.video.picker

/** The host of an [AlbumPickerController]: it receives the album the user chose (a [VideoPickerActivity]). */
interface PickerListener
