package melrotia

/**
 * The output qualities the video enhancer offers. [value] is what the task stores and the server
 * receives as the zoom factor; [EnhanceVideoTask.qualityTitle] reads it back ("2K" or HD).
 */
enum class VideoQuality(val value: String) {
    QUALITY_FHD("FHD"),
    QUALITY_2K("2K"),
}
