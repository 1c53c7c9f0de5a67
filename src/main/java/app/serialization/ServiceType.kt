package app.serialization

/**
 * TOOL services run on a picture and are offered in the editor preview's tool lists. VIDEO
 * services work on a video and open their own flow, so the preview leaves them out.
 */
enum class ServiceType {
    TOOL,
    VIDEO;

    companion object {
        @JvmStatic
        fun of(mediaType: ServiceMediaType): ServiceType =
            if (mediaType == ServiceMediaType.VIDEO) VIDEO else TOOL
    }
}
