package app.ui.actions.Ceu

/**
 * Holder of a string constant the code reads (PromoDialogFragment's result key). Its text is not
 * in the tree, so it stays empty.
 */
class YuWLa {
    companion object {
        @JvmField var iPoxkQdpk = ""
    }
}
