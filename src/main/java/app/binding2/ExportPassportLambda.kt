/*
 * Exports a passport template to the given URI and returns the saved image results, or null. When
 * AppPrefs.checkAndRunFallback() returns true, it runs the standard template export with isPro set
 * to false. Otherwise it exports at the template's free size.
 */
package app.binding2

import android.net.Uri
import app.billing.AppConfig
import app.lifecycle.AppPrefs
import app.util.unwrapResult
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate

class ExportPassportLambda(private val viewModel: PassportEditorViewModel, private val template: PassportTemplate, private val uri: Uri, private val listener: EditorState2) {
    suspend operator fun invoke(): List<SaveImageResult>? {
        if (AppPrefs.checkAndRunFallback()) {
                    return viewModel.exportTemplate(template, uri, listener, isPro = false)
                }
        // The free-tier size comes from the template itself, not from the editor config.
        val freeExportWidth = template.freeExportWidth
        val freeExportHeight = template.freeExportHeight
        // The config value is read but the export always runs without a watermark
        AppConfig.editorConfig.value.isEnableWatermark
                // unwrapResult turns the sized export's wrapped result into the nullable list this
                // method returns.
                return unwrapResult(
                    viewModel.exportTemplateWithSize(
                        template, uri, listener, freeExportWidth, freeExportHeight, useWatermark = false
                    )
                )
    }
}
