package anime.editor

/** Where a result is shared: any app the user picks, or one social app. */
enum class ShareDestination(val packageName: String?) {
    ALL(null),
    FB("com.facebook.katana"),
    INSTA("com.instagram.android"),
    TIKTOK("com.zhiliaoapp.musically"),
}
