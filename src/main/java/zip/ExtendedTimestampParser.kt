/*
 * Implements one two-argument callback whose four captured values mean different things depending
 * on selector. With selector 0, it receives an extra block's header id and data size, and reads
 * that block from the BufferedSource held in subject. It writes up to three timestamps, in
 * milliseconds, into the Ref.ObjectRef holders, and the caller reads the results from those refs.
 * With any other selector, it is a composable body that treats subject as a UiState and the three
 * values as click callbacks, and emits the account setting rows.
 */
package zip

import androidx.compose.ui.Modifier
import java.io.IOException

import app.account.UiState
import app.settings.SettingRow
import ho.f0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okio.BufferedSource
import p0.k2_2
import p0.r_2
import ixvelio.app.remove.R
import app.reflect.g0_2

/**
 * Selector 0 parses the extended timestamp extra block of a zip entry;
 * any other selector renders the account menu.
 */
class ExtendedTimestampParser(
  val subject: Any?,
  val firstValue: Any?,
  val secondValue: Any?,
  val thirdValue: Any?,
  val selector: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
  override fun invoke(
    first: Any?,
    second: Any?
  ): Any? {
    when (selector) {
      0 -> {
        val headerId = (first as Number).toInt()
        val dataSize = (second as Number).toLong()
        // Only a block with header id 21589 is read; for any other id nothing is consumed and the
        // refs stay unchanged.
        if (headerId == 21589) {
          // The flag byte needs at least one byte of data, so a size of 0 fails before anything is
          // read.
          if (dataSize < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
          }
          val source = subject as BufferedSource
          // Bits 0, 1 and 2 of the flag byte mark modification, access and creation time; any
          // higher bits are ignored.
          val flags = source.readByte().toInt()
          val hasModificationTime = (flags and 0x1) == 0x1
          val hasAccessTime = (flags and 0x2) == 0x2
          val hasCreationTime = (flags and 0x4) == 0x4
          // Each time that is present adds a 4-byte field after the flag byte. For example, flags
          // 0x5 require 1 + 4 + 4 = 9 bytes, so a block with a data size of 5 throws below.
          var requiredDataSize = 1L
          if (hasModificationTime) {
            requiredDataSize += 4L
          }
          if (hasAccessTime) {
            requiredDataSize += 4L
          }
          if (hasCreationTime) {
            requiredDataSize += 4L
          }
          if (dataSize < requiredDataSize) {
            throw IOException("bad zip: extended timestamp extra too short")
          }
          // Times are read in the order modification, access, creation, each as a signed
          // little-endian 32-bit count of seconds multiplied by 1000. For example, 1 becomes 1000,
          // and a negative value stays negative.
          if (hasModificationTime) {
            (firstValue as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
          }
          if (hasAccessTime) {
            (secondValue as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
          }
          if (hasCreationTime) {
            (thirdValue as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
          }
        }
        return Unit
      }
      else -> {
        // Here first is the Composer and second is the changed flags. A masked value of 2 while
        // the composer is skipping lets the whole menu be skipped.
        val composer = first as androidx.compose.runtime.Composer
        if (((second as Number).toInt() and 0xb) == 2) {
          if (composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
          }
        }
        val state = subject as UiState
        val onManageBill = firstValue as Function0<*>
        val onGetSupport = secondValue as Function0<*>
        val onLogout = thirdValue as Function0<*>
        val composerImpl = composer as r_2
        composerImpl.U(-483455358)
        val modifier = Modifier
        val measurePolicy = y.u_2.a(y.i_2.c, b1.a_2.m, composerImpl)
        composerImpl.U(-1323940314)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = w1.k_2.b
        val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
        if (composerImpl.a !is p0.e_2) {
          t2.m_2.Y()
          throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
          composerImpl.o(nodeFactory)
        } else {
          composerImpl.j0()
        }
        g0_2.j0(composerImpl, measurePolicy, w1.k_2.f)
        g0_2.j0(composerImpl, localMap, w1.k_2.e)
        val setCompositeKeyHash = w1.k_2.i
        if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
          p1.a_2.s(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        p1.a_2.u(0, skippableUpdate, k2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.U(1028295545)
        // The manage-bill row and its divider appear only when showManageBill is true. The support
        // row, a divider and the logout row follow in every case.
        if (state.showManageBill) {
          SettingRow.settingRow(
            f0_2.v(R.string.payment_button_manage_bill, composerImpl), R.drawable.ic_billing, true, onManageBill,
            null, composerImpl, 432, 16
          )
          val dividerColor = androidx.compose.ui.graphics.a_2.c(4293980401L)
          f0_2.e(
            androidx.compose.foundation.layout.a_2.s(modifier, 16f, 0.0f, 2), 0.0f, dividerColor, composerImpl,
            390, 2
          )
        }
        composerImpl.t(false)
        SettingRow.settingRow(
          f0_2.v(R.string.setting_text_get_support, composerImpl), R.drawable.ic_acc_support, true, onGetSupport,
          null, composerImpl, 432, 16
        )
        val dividerColor = androidx.compose.ui.graphics.a_2.c(4293980401L)
        f0_2.e(
          androidx.compose.foundation.layout.a_2.s(modifier, 16f, 0.0f, 2), 0.0f, dividerColor, composerImpl,
          390, 2
        )
        SettingRow.settingRow(
          f0_2.v(R.string.common_text_logout, composerImpl), R.drawable.ic_logout, false, onLogout, null,
          composerImpl, 432, 16
        )
        p1.a_2.y(composerImpl, false, true, false, false)
        return Unit
      }
    }
  }
}
