package ixvelio.app.remove.screen.video.picker

/**
 * The host of a [VideoPickerController]: the gallery grid hands picked videos and camera taps to
 * it (the host is a [VideoPickerActivity]).
 */
interface TextUnit
