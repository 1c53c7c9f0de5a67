package app.velvaVel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

// The drawn parts of the demo's composable singletons (CloseIconContent, TryNowButtonContent),
// as composable lambdas they run with the composer they are given.

/** The close icon: ic_close in white, 4 dp of padding, 20 dp. */
private val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.padding(4.dp).size(20.dp),
        tint = Color.White,
    )
}

/** The label of the try-now button. */
private val tryNowLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.common_try_now))
}

internal val closeIconLambda: ComposableLambda = composableLambdaInstance(-1487205610, false, closeIcon)

internal val tryNowLambda: ComposableLambda = composableLambdaInstance(1305467209, false, tryNowLabel)
