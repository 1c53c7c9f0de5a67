package com.unity3d.services.ads.operation.load.kACz

/**
 * Holder of a string constant the code reads (SaveOptionsSheet). Its text is not in the tree, so
 * it stays empty.
 */
class YCCKQzIgeQK {
    companion object {
        @JvmField var TULeiSXDxJDG = ""
    }
}
