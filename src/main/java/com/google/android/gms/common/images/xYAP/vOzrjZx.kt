package com.google.android.gms.common.images.xYAP

/**
 * Holder of a string constant the code reads (ResetUiCoroutine). Its text is not in the tree, so
 * it stays empty.
 */
class vOzrjZx {
    companion object {
        @JvmField var XGCuouPn = ""
    }
}
