package app.billing

/** How a picker orders its albums: these names first (the camera's album), then the rest by name. */
enum class BucketSorting(val firstNames: List<String>) {
    IMAGE(listOf("Camera", "Screenshots")),
    VIDEO(listOf("Camera")),
}
