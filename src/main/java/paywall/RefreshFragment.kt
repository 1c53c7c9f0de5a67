package paywall

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.IntentFactory

/**
 * The paywall shown when a free user switches on a premium tool (super erase): it offers the plans
 * screen. When the plans screen comes back with a purchase, the result "premium_result" is set for
 * the screen that asked and the dialog closes.
 */
class RefreshFragment : DialogFragment() {

    private val planLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setFragmentResult(RESULT_KEY, bundleOf("purchased" to true))
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.paywall_super_erase_title)
            .setMessage(R.string.paywall_super_erase_message)
            .setPositiveButton(R.string.paywall_super_erase_upgrade, null)
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismissAllowingStateLoss() }
            .create()
            .also { dialog ->
                // The upgrade button opens the plans and keeps the dialog until they answer.
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        planLauncher.launch(IntentFactory.createPremiumPlanIntent(requireContext(), SOURCE, null, 12))
                    }
                }
            }

    companion object {
        const val RESULT_KEY = "premium_result"
        private const val SOURCE = "super_erase_popup"
    }
}
