package app.account

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

/**
 * These fields live in an object, so each lambda instance is created once and reused.
 */
object SettingsAppBarContent {
    @JvmField val accountTitle: @Composable () -> Unit = {
        // When the composer can skip (unchanged input), the compose compiler's check returns
        // before anything is emitted.
        // This emits the account label resource. The remaining arguments keep their defaults.
        Text(stringResource(R.string.setting_label_account))
    }
    @JvmField val backArrow: @Composable () -> Unit = {
        // This is the same early-return check as accountTitle. Otherwise the icon is emitted
        // on every call.
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_24), null)
    }
}
