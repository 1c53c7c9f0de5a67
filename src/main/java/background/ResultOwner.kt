package background

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that opens another for a result through ActivityResultHandler: on RESULT_OK, kind 0 runs
 * the action left in [onCancel] (once), the other kinds hand the result's data to [handleResult].
 */
abstract class ResultOwner : AppCompatActivity() {
    @JvmField
    var onCancel: (() -> Unit)? = null

    abstract fun handleResult(data: Intent?)

    companion object {
        /** Read by ActivityResultHandler; carries no value. */
        @JvmField
        val requestCode = 0
    }
}
