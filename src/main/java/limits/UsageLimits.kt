package limits

import app.editor3.BaseViewModel
import app.model.editor.AvailableSavingCounter

/**
 * The daily save limits of the tools. A view model's availableCounter holds, per tool, how many
 * saves are left today (null when the tool has no limit, as for premium users).
 */
object UsageLimits {

    /**
     * True when [service] has a limit and no save is left today: a count of 0 or below, for example
     * 0 or -2. A tool without a limit never reaches it.
     */
    @JvmStatic
    fun isLimitReached(viewModel: BaseViewModel, service: String): Boolean {
        val counter = viewModel.availableCounter.value as? AvailableSavingCounter ?: return false
        val left = counter.forFeature(service) ?: return false
        return left <= 0
    }
}
