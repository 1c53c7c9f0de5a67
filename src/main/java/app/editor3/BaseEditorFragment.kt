/*
 * Base dialog fragment for editor screens that starts observing its view model once its view
 * exists. Dialog events are collected while the view lifecycle is at least STARTED. Picker state
 * is collected only when the host is a BaseToolActivity, and title requests go to that activity's
 * loading dialog.
 */
package app.editor3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.core2.ColorUtils
import app.diskcache.ObserverLambda
import callbacks.ActionCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import titles.TitleHost

abstract class BaseEditorFragment : DialogFragment(), TitleHost {

    open val viewModel: BaseViewModel by viewModel()

    override fun showTitle(withTitle: String, loading: Boolean) {
        (activity as? BaseToolActivity)?.showLoadingDialog(withTitle, loading)
    }

    open fun observeViewModel() {
        ColorUtils.collectWithLifecycle(
            viewModel.dialogs,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            ObserverLambda(this, 2)
        )
        val activity = activity as? BaseToolActivity ?: return
        ColorUtils.collectStateWithLifecycle(
            viewModel.pickerState,
            viewLifecycleOwner,
            ActionCallback(16, this, activity)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so that viewLifecycleOwner is available to the collectors started
        // here.
        observeViewModel()
    }
}
