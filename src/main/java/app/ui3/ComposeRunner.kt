/*
 * Acts as an empty composable body that emits nothing and skips its group when the runtime allows
 * it.
 */
package app.ui3

import androidx.compose.runtime.Composer

public object ComposeRunner : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // For example, changed = 2 passes this check and changed = 3 does not.
        if ((changed and 0xb) == 2) {
            val composerImpl: Composer = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
