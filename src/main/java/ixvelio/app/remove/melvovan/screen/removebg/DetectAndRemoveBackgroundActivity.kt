/*
 * Removes the background from the image whose URI arrives as the launching intent's data, then
 * hands the result back to the caller. Work runs in the view model's scope, state flows drive the
 * cancel button, and a RemovedImageData result is returned with RESULT_OK before the screen
 * closes. Three error kinds restart removal from the intent, while dismissing any error finishes
 * the activity.
 */
package ixvelio.app.remove.melvovan.screen.removebg

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinViewModel
import androidx.lifecycle.viewModelScope

import app.binding.IconTitleSubtitleBinding
import app.editor3.BaseToolActivity
import app.editor3.BaseViewModel
import app.ui.background.BackgroundViewModel
import app.ui.background.NoBackgroundContent
import app.ui.background.removeBackground
import android.content.Intent


import extensions.collectIn
import extensions.screenViewEvent

import kotlinx.coroutines.launch

import org.koin.android.ext.android.get

import errors.RequestError as ImagePickerActionHandler
import state.IntegerState
import errors.ErrorState as Settings2

import tracking.BitmapUtils

import ui.setOnSingleClickListener
import ui.setupWindow
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

class DetectAndRemoveBackgroundActivity : BaseToolActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { IconTitleSubtitleBinding.inflate(layoutInflater) }
    private val backgroundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        koinViewModel<BackgroundViewModel>()
    }
    private val analytics = BitmapUtils
    private val lazyState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { backgroundViewModel.navigation }

    override fun getViewModel(): BaseViewModel = backgroundViewModel

    /**
     * Request, IntegerState and NoBackgroundContent errors log a retry event and run removal again
     * on the same URI; other errors go to the base handling.
     */
    override fun onErrorFinish(errorState: Settings2) {
        when (errorState) {
            is ImagePickerActionHandler,
            is IntegerState,
            is NoBackgroundContent -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_REMOVE_BACKGROUND_CLICK_RETRY", bundle)
                removeBackgroundFromIntent()
            }

            else -> super.onErrorFinish(errorState)
        }
    }

    override fun onErrorDismissed(errorState: Settings2) {
        finish()
    }

    private fun removeBackgroundFromIntent() {
        // Without a URI there is nothing to process, so the screen closes at once.
        val imageUri = intent.data ?: run {
            finish()
            return
        }
        val viewModel = backgroundViewModel
        viewModel.viewModelScope.launch {
            viewModel.removeBackground(imageUri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
        binding.tvCancel.setOnSingleClickListener {
            finish()
        }
        // Cancel is visible only once a state exists and that state is neither loading nor
        // blocking.
        backgroundViewModel.resultState.collectIn(this) { processState ->
            binding.tvCancel.isVisible =
                processState != null && !processState.loading && !processState.blocking
        }
        backgroundViewModel.pendingRequestFlow.collectIn(this) { waiting ->
            if (waiting != true) {
                lazyState
            }
        }

        // The cut-out goes back to the screen that asked for it.
        backgroundViewModel.navigation?.results?.collectIn(this) { result ->
            if (result is RemovedImageData) {
                // The caller reads the parcelable under the "data" key.
                setResult(RESULT_OK, Intent().putExtra("data", result))
                finish()
            }
        }

        // Removal starts on first creation and on every recreation, because nothing here checks
        // savedInstanceState.
        removeBackgroundFromIntent()

        analytics.screenViewEvent().log()
    }
}
