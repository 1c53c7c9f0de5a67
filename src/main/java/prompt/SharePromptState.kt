package prompt

/**
 * Whether the "share the app" prompt was already offered in this run of the app, so it shows at
 * most once per run (SharingDialogAction).
 */
object SharePromptState {
    @JvmField
    @Volatile
    var shown: Boolean = false
}
