/*
 * Builds the screen's controller with the template-selection callback and a generate-more
 * callback. Generate more runs only when the fallback check passes; otherwise it shows the premium
 * screen.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.lifecycle.AppPrefs

class BackgroundGenerationLambda(private val activity: BackgroundGenerationActivity) :
    Function0<BackgroundGenerationController> {
    override fun invoke(): BackgroundGenerationController {
        return BackgroundGenerationController().apply {
            setCallback(BackgroundGenerationCallback(activity))
            setGenMoreCallback {
                if (AppPrefs.checkAndRunFallback()) {
                    activity.viewModel.generateMore()
                } else activity.showPremium()
            }
        }
    }
}
