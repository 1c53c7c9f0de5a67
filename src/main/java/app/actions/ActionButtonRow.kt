package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
 * The demo's two actions side by side: back to the object removal and on to the result. It draws
 * with the composer it is given (the form its restart lambda, EditorActionContent, calls).
 */
object ActionButtonRow {
    @JvmStatic
    fun actionButtonRow(
        onScrollToRemoveObjectClicked: Function0<*>,
        onScrollToResultClicked: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composableLambdaInstance(-2093112455, true) @androidx.compose.runtime.Composable {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                OutlinedButton(onClick = { onScrollToRemoveObjectClicked() }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.velvavel_remove))
                }
                Button(onClick = { onScrollToResultClicked() }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.velvavel_see_result))
                }
            }
        }.invoke(composer, changed and 1)
    }
}
