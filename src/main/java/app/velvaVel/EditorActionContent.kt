/*
 * Holds two click callbacks, a changed value and a selector captured at construction, so the
 * composer can re-run an action composable with the same inputs. When invoked, it draws
 * ActionButtonRow for selector 0 and ActionButtonPanel for any other selector, passing both
 * callbacks and the composer.
 */
package app.velvaVel

import app.actions.ActionButtonRow
import app.panels.ActionButtonPanel

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.Composer

/** Restarts one of the two action composables with the captured callbacks. */
class EditorActionContent(
    val onScrollToRemoveObjectClicked: Function0<*>,
    val onScrollToResultClicked: Function0<*>,
    val changed: Int,
    val selector: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (selector) {
            0 -> {
                when (selector) {
                    // The changed value stored at construction is forwarded with its lowest bit
                    // set, so 0 becomes 1 and 6 becomes 7; changedFlags from invoke is not what
                    // gets passed on.
                    0 -> ActionButtonRow.actionButtonRow(
                        onScrollToRemoveObjectClicked, onScrollToResultClicked, composer, changed or 1
                    )
                    else -> ActionButtonPanel.actionButtonPanel(
                        onScrollToRemoveObjectClicked, onScrollToResultClicked, composer, changed or 1
                    )
                }
            }
            else -> {
                when (selector) {
                    0 -> ActionButtonRow.actionButtonRow(
                        onScrollToRemoveObjectClicked, onScrollToResultClicked, composer, changed or 1
                    )
                    else -> ActionButtonPanel.actionButtonPanel(
                        onScrollToRemoveObjectClicked, onScrollToResultClicked, composer, changed or 1
                    )
                }
            }
        }
    }
}
