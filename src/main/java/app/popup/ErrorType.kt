package app.popup

/** What the connection error dialog reports: no internet, or a failed server call. */
enum class ErrorType {
    INTERNET,
    API
}
