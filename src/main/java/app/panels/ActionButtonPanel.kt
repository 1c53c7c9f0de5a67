package app.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * The demo's two actions stacked: on to the result above, back to the object removal below. It
 * draws with the composer it is given (the form its restart lambda, EditorActionContent, calls).
 */
object ActionButtonPanel {
    @JvmStatic
    fun actionButtonPanel(
        onScrollToRemoveObjectClicked: Function0<*>,
        onScrollToResultClicked: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composableLambdaInstance(1730594870, true) @androidx.compose.runtime.Composable {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Button(onClick = { onScrollToResultClicked() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.velvavel_see_result))
                }
                OutlinedButton(onClick = { onScrollToRemoveObjectClicked() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.velvavel_remove))
                }
            }
        }.invoke(composer, changed and 1)
    }
}
