/*
 * Handles template selection and the home screen's intent effect through one function type chosen
 * by kind. Kinds 0 and 1 both perform the template's action, open the template in the activity and
 * return Unit. Any other kind registers a new-intent listener and returns a DisposeCallback built
 * with that listener, which the DisposableEffect in HomeActivityContentLambda holds until the
 * content leaves composition.
 */
package app.screens

import effects.DisposeCallback
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import templates.templateAction

class TemplateSelectLambda(
    val activity: NorviTraHomeComposeActivity,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                // The input must be a PassportTemplate; otherwise this cast throws
                // ClassCastException.
                val template = input as PassportTemplate
                templateAction(template).perform()
                NorviTraHomeComposeActivity.openTemplate(activity, template)
            }
            1 -> {
                val template = input as PassportTemplate
                templateAction(template).perform()
                NorviTraHomeComposeActivity.openTemplate(activity, template)
            }
            else -> {
                // Listens for new intents while the effect is active
                val listener = androidx.fragment.app.c0_2(activity, 2)
                activity.addOnNewIntentListener(listener)
                return DisposeCallback(10, activity, listener)
            }
        }
        return Unit
    }
}
