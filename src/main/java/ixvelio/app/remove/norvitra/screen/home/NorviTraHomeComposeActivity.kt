/*
 * The home screen keeps two pieces of state. One is the template list, held in Compose state and
 * filled by loadTemplates. The other is the chosen template, which openTemplate sets just before
 * it launches the picker. Both launcher callbacks read that chosen template when their results
 * arrive, so it is written into the saved state and read back in onCreate. The picker's photo goes
 * to the background-removal screen through a second launcher. That screen's "choose another photo"
 * result starts the picker again for the same template.
 */
package ixvelio.app.remove.norvitra.screen.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import api.integrity.ApiService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import app.billing.ConfigSupplier
import app.template.PassportTemplateLoader
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * The passport maker's home: the document sizes (templates) the user can make a photo for. A
 * template opens the photo picker; the picked photo then goes through the background removal,
 * the preview and the editor.
 */
class NorviTraHomeComposeActivity : ComponentActivity() {

    /**
     * Resolved by Koin lazily; only the remote branch of loadTemplates uses it.
     */
    private val apiService: ApiService by inject()

    /** The templates of the passport service, in its order. */
    val templates = mutableStateOf<List<PassportTemplate>>(emptyList())

    /** The template the next picked photo is for. */
    var selectedTemplate: PassportTemplate? = null

    /** The photo picker; its photo goes on to the background removal. */
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // Read when the result arrives, not when the picker was launched; after the activity
            // is recreated this value comes from restoreSelectedTemplate.
            val template = selectedTemplate
            // A cancelled picker, a result without a uri or no chosen template ends here with
            // nothing opened.
            if (result.resultCode == Activity.RESULT_OK && uri != null && template != null) {
                openRemoveBackground(uri, template)
            }
        }

    /** The background removal; its "choose another photo" (result 2) opens the picker again. */
    private val removeBackgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CHOOSE_ANOTHER) {
                // Restarts the picker for the same template, which also logs the template click
                // event again; every other result code is ignored.
                selectedTemplate?.let { openTemplate(this, it) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored in onCreate so the template is set again before a pending picker or removal
        // result reaches the launchers.
        selectedTemplate = restoreSelectedTemplate(savedInstanceState)
        // When the list is fetched remotely, the first composition sees an empty list; setting
        // templates.value later triggers a recomposition.
        loadTemplates()
        setContent { NorviTraHome(this) }
        Firebase.analytics.logEvent("PASSPORT_MAKER_HOMEPAGE_LAUNCH", Bundle())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedTemplate?.let {
            // Wraps the Parcelable template in a one-entry Bundle, taken from an Intent's extras,
            // and nests it under the same key.
            outState.putBundle(KEY_SELECTED_TEMPLATE, Intent().putExtra(KEY_SELECTED_TEMPLATE, it).extras)
        }
    }

    @Suppress("DEPRECATION")
    private fun restoreSelectedTemplate(savedInstanceState: Bundle?): PassportTemplate? {
        val bundle = savedInstanceState?.getBundle(KEY_SELECTED_TEMPLATE) ?: return null
        // The nested bundle needs the app's class loader to unparcel PassportTemplate; anything
        // else under the key gives null through as?.
        bundle.classLoader = classLoader
        return bundle.get(KEY_SELECTED_TEMPLATE) as? PassportTemplate
    }

    /**
     * The templates: the config's own list or the ones the app ships, at once; or the passport
     * service's list when the home config says so (a failed fetch leaves the list empty).
     */
    fun loadTemplates() {
        // Config branch: the list is set synchronously and the method returns before any network
        // work.
        if (!(ConfigSupplier.PASSPORT_HOME() as NorviTraHomeConfig).getTemplateFromApi()) {
            @Suppress("UNCHECKED_CAST")
            templates.value = PassportTemplateLoader.loadTemplates().data as List<PassportTemplate>
            return
        }
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getPassportTemplates()
                    // A failed response or a null body gives an empty list.
                    if (response.isSuccessful) response.body().orEmpty() else emptyList()
                } catch (e: Exception) {
                    // Any exception also gives an empty list, so the pick button stays disabled
                    // and no rows are shown.
                    emptyList()
                }
            }
            // Set after withContext returns, so the state is written on the lifecycleScope's
            // dispatcher rather than on IO.
            templates.value = list
        }
    }

    private fun openRemoveBackground(uri: Uri, template: PassportTemplate) {
        val intent = Intent(this, NorviTraRemoveBackgroundActivity::class.java)
            .setData(uri)
            .putExtra(NorviTraRemoveBackgroundActivity.KEY_TEMPLATE, template)
        // Launched through this launcher so a RESULT_CHOOSE_ANOTHER from that screen comes back to
        // the callback above.
        removeBackgroundLauncher.launch(intent)
    }

    companion object {
        /** The result code of the removal step's "choose another photo". */
        const val RESULT_CHOOSE_ANOTHER = 2

        /** The saved state's key of the chosen template. */
        private const val KEY_SELECTED_TEMPLATE = "selected_template"

        /** Makes [template] the chosen one and opens the photo picker for it. */
        @JvmStatic
        fun openTemplate(activity: NorviTraHomeComposeActivity, template: PassportTemplate) {
            // Must be set before the launch, since the picker's callback reads it when the result
            // comes back.
            activity.selectedTemplate = template
            Firebase.analytics.logEvent("PASSPORT_MAKER_HOMEPAGE_CLICK_TEMPLATE", Bundle().apply { putInt("id", template.id) })
            activity.pickImageLauncher.launch(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra("FEATURE", "passport_maker")
                    .putExtra("SHOULD_SEND_RESULT", true)
            )
        }
    }
}

/**
 * Reads activity.templates.value during composition, so the screen recomposes whenever the list is
 * replaced.
 */
@Composable
private fun NorviTraHome(activity: NorviTraHomeComposeActivity) {
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    // Close goes through the back dispatcher, the same path as the system back.
                    TextButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                        Text(stringResource(R.string.common_close))
                    }
                    // The two equal-weight spacers centre the title in the space left after the
                    // Close button, not across the full width.
                    Spacer(Modifier.weight(1f))
                    Text(stringResource(R.string.passport_home_title), style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.weight(1f))
                }
                val templates = activity.templates.value
                // The main button opens the first template in the list, and it is disabled while
                // the list is empty.
                Button(
                    onClick = { templates.firstOrNull()?.let { NorviTraHomeComposeActivity.openTemplate(activity, it) } },
                    enabled = templates.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                ) {
                    Text(stringResource(R.string.passport_home_pick_photo))
                }
                Text(stringResource(R.string.passport_home_templates), style = MaterialTheme.typography.titleMedium)
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                    items(templates) { template ->
                        TemplateRow(template) { NorviTraHomeComposeActivity.openTemplate(activity, template) }
                    }
                }
            }
        }
    }
}

@Composable
private fun TemplateRow(template: PassportTemplate, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        // trim drops the space when the country is null or empty; with a flag and a null country
        // only the flag is shown.
        Text("${template.nationFlag} ${template.country.orEmpty()}".trim(), style = MaterialTheme.typography.bodyLarge)
        Text("${template.documentType} · ${template.sizeText}", style = MaterialTheme.typography.bodySmall)
    }
}
