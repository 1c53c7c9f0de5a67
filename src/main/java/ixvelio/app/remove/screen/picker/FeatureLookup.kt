/*
 * Returns, depending on kind, either the feature name requested for the activity or a new
 * PermissionHelper for it.
 */
package ixvelio.app.remove.screen.picker

class FeatureLookup(
    private val activity: ImagePickerActivity,
    private val kind: Int,
) : Function0<Any> {

    override operator fun invoke(): Any {
        return when (kind) {
            // Feature comes from the deep link query, then the intent extra.
            0 -> {
                // The uppercase query key wins over the lowercase one; a link with only feature=x
                // yields x, and with no link or extra the result is remove_object.
                activity.intent.data?.getQueryParameter("FEATURE")
                    ?: activity.intent.data?.getQueryParameter("feature")
                    ?: activity.intent.getStringExtra("FEATURE")
                    ?: "remove_object"
            }
            else -> PermissionHelper(activity)
        }
    }
}
