/*
 * Shows a Compose settings screen whose only control is a switch that mirrors the view model's
 * velvaVelEnabled flow. Flipping the switch passes the new value to a ToggleSettingFunction
 * wrapped around the same view model. The switch does not hold its own state, so its position
 * follows only what the flow emits. The top row renders SettingScreenLambda for this activity,
 * then ToolbarContentLambda.labelInstance.
 */
package ixvelio.app.remove.screen.setting.editor

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.compose.ComposeViewModel
import app.editor.compose.SettingScreenLambda
import app.editor.compose.ToggleSettingFunction
import app.editor.compose.ToolbarContentLambda
import ixvelio.app.remove.R
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The editor settings: the object remover's super-erase switch, stored as the user flips it.
 */
class EditorSettingActivity : ComponentActivity() {

    val viewModel: ComposeViewModel by koinViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per onCreate and outside setContent, so recompositions reuse this instance
        // instead of building a new one each time.
        val toggle = ToggleSettingFunction(viewModel)
        setContent {
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.statusBarsPadding()) {
                        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(4.dp)) {
                            SettingScreenLambda(this@EditorSettingActivity, 1).render()
                            ToolbarContentLambda.labelInstance.render()
                        }
                        // Re-reading this state on every emission is what moves the switch;
                        // onCheckedChange changes nothing locally, so the switch shows the new
                        // position only once velvaVelEnabled emits it.
                        val enabled by viewModel.velvaVelEnabled.collectAsState()
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                        ) {
                            // weight(1f) gives the text column the width the switch leaves over,
                            // so long body text wraps instead of pushing the switch off the row.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(stringResource(R.string.setting_super_erase), style = MaterialTheme.typography.titleMedium)
                                Text(stringResource(R.string.setting_super_erase_body), style = MaterialTheme.typography.bodySmall)
                            }
                            // The test tag lets Compose UI tests find this switch by the name
                            // "super_erase_switch".
                            Switch(
                                checked = enabled,
                                onCheckedChange = { toggle(it) },
                                modifier = Modifier.testTag("super_erase_switch"),
                            )
                        }
                    }
                }
            }
        }
    }
}
