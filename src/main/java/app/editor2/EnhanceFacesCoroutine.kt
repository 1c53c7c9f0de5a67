package app.editor2

/**
 * Puts the server's enhanced faces into the enhanced picture: for each face id of models, the
 * face's image of that model replaces the face in the picture. The new picture is shown and
 * becomes the result Done hands back.
 */
class EnhanceFacesCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val models: Map<Int, Int>,
) {
    suspend operator fun invoke() {
        val path = viewModel.composeFaces(models) ?: return
        viewModel.resultState.savedPath.value = path
        viewModel.enhancedImageFlow.emit(path)
    }
}
