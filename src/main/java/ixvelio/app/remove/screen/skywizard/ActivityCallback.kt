/*
 * Routes one callback value by branch: branch 0 casts it to a Drawable and applies it as the sky
 * in a coroutine on the view model's scope, and any other branch casts it to a Boolean that
 * replaces the processing flag.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ActivityCallback(
    private val activity: SkyWizardActivity,
    private val branch: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val drawable = p1 as Drawable
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    ApplySkyDrawableCoroutine(viewModel, drawable)()
                }
            }

            else -> {
                val v = p1 as Boolean
                activity.viewModel.processing.update { v }
            }
        }
    }
}
