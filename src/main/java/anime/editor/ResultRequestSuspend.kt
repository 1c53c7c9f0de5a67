package anime.editor

class ResultRequestSuspend(
    private val viewModel: AnimeEditorViewModel,
    private val imageUrl: String,
    private val compress: String,
    private val returnSize: String
) {
    /**
     * Parameters are forwarded unchanged and in order to generateVideo.
     */
    suspend fun run() = viewModel.apiService.generateVideo(
        imageUrl,
        compress,
        returnSize
    )
}
