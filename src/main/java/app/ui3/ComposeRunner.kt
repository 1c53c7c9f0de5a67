package app.ui3

import runtime.Composer
import runtime.ComposerImpl

public object ComposeRunner : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked by 0xb equals 2, e.g. changed 2 or 6; the body emits
        // nothing either way.
        if ((changed and 0xb) == 2) {
            val composerImpl: ComposerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
