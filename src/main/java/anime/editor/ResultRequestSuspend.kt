package anime.editor

class ResultRequestSuspend(
    private val viewModel: AnimeEditorViewModel,
    private val imageUrl: String,
    private val compress: String,
    private val returnSize: String
) : suspend () -> Any? {
    /** For the Java callers that call it as a suspend function; the continuation is not kept. */
    constructor(viewModel: AnimeEditorViewModel, imageUrl: String, compress: String, returnSize: String, continuation: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, imageUrl, compress, returnSize)

    override suspend fun invoke(): Any? = run()

    /**
     * Parameters are forwarded unchanged and in order to generateVideo.
     */
    suspend fun run() = viewModel.apiService.generateVideo(
        imageUrl,
        compress,
        returnSize
    )
}
