package extensions

import store.ViewStore

/** The store that holds the calling screen's views: the one ViewStore. */
fun ViewStore.selfHolder(): ViewStore = this
