package anime.editor

/** Which result a result screen shows: the still picture or the video made from it. */
enum class ResultMediaType {
    IMAGE,
    VIDEO,
}
