package state

/** Work on the image is running; isLoading tells whether the loading indicator shows. */
data class Processing(@JvmField val isLoading: Boolean) : ImageState()
