/*
 * Builds the size list controller from the config's ratios, or an empty list when the config has
 * none, and sends each tap to ProfilePhotoRatioSelectLambda.
 */
package ixvelio.app.remove.screen.profilephoto

import app.billing.AppConfig

class ProfilePhotoControllerFactoryLambda(
    private val activity: ProfilePhotoActivity,
) : Function0<Any> {
    override fun invoke(): Any {
        return ProfilePhotoRatioEpoxyController().apply {
            items = AppConfig.profilePhotoConfig().ratios ?: emptyList()
            callbacks = ProfilePhotoRatioSelectLambda(activity)
        }
    }
}
