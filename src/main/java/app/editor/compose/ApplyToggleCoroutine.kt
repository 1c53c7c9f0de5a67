/*
 * Writes the enabled flag to AppPrefs through setVelvaVelEnabled.
 */
package app.editor.compose

import app.lifecycle.AppPrefs

suspend fun applyToggleCoroutine(enabled: Boolean) {
    AppPrefs.setVelvaVelEnabled(enabled)
}
