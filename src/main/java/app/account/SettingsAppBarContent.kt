package app.account

import ho.f0_2
import kotlin.jvm.internal.Lambda
import n0.i5_2
import n0.u1_2
import p0.n_2
import p0.r_2
import ixvelio.app.remove.R
import app.reflect.g0_2

/**
 * These fields live in an object, so each lambda instance is created once and reused.
 */
object SettingsAppBarContent {
    val accountTitle: Function2<n_2?, Int, Unit> = object : Lambda<Unit>(2),
        Function2<n_2?, Int, Unit> {

        override fun invoke(
            composer: n_2?,
            changed: Int
        ) {
            // Only when the masked flags equal 2 and B() is true does this call P() and return. In
            // that case it emits nothing.
            if ((changed and 11) == 2) {
                val composerImpl = composer as r_2
                if (composerImpl.B()) {
                    composerImpl.P()
                    return
                }
            }
            // This emits the account label resource. The remaining arguments are zero, null or
            // false.
            i5_2.b(
                f0_2.v(R.string.setting_label_account, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
    val backArrow: Function2<n_2?, Int, Unit> = object : Lambda<Unit>(2), Function2<n_2?, Int, Unit> {
        override fun invoke(
            composer: n_2?,
            changed: Int
        ) {
            // This is the same early-return check as accountTitle. Otherwise the icon is emitted
            // on every call.
            if ((changed and 11) == 2) {
                val composerImpl = composer as r_2
                if (composerImpl.B()) {
                    composerImpl.P()
                    return
                }
            }
            u1_2.a(
                g0_2.f0(R.drawable.ic_baseline_arrow_back_24, composer),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        }
    }
}
