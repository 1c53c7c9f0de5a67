package ixvelio.app.remove.screen.skywizard

/**
 * The retry tag of a failed sky detection: retrying it (SkyWizardViewModel.retry) detects the sky
 * again.
 */
object SkyMaskFailure {
    override fun toString(): String = "SkyMaskFailure"
}
