package androidx.core.widget.Go

/**
 * Holder of a string constant the code reads (VelvaVelUiState.toString). Its text is not in the
 * tree, so it stays empty.
 */
class JoMbLLwVFReLJ {
    companion object {
        @JvmField var NhVIamTOxMr = ""
    }
}
