/*
 * Renders one AnimeResultUiModel onto either the image result fragment or the result activity,
 * chosen by the receiver's runtime type; any other receiver is left untouched. The fragment branch
 * shows the result image or falls back to the original, and sets undo and redo from the current
 * result's position in the list. The activity branch drives the loading, error, tab and
 * save-counter views and shows one-shot popups. Each popup clears its own flag through
 * viewModel.state.update, which emits a new state and runs this function again with the flag off.
 */
package anime.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import common.isPremiumUser
import app.suggest.EnhanceAnimeResultSheet
import java.io.File
import kotlinx.coroutines.flow.update
import app.common.ColorPickerDialogHelper
import app.lifecycle.AppPrefs
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import app.context.AppContextProvider as PreferenceProvider
import utils.BitmapUtils
import app.popup.AlertDialogFragment as SliderBinding
import app.popup.TooltipHelper
import app.popup.TooltipType

fun updateUi(receiver: Any, animeResultUiModel: AnimeResultUiModel) {
    when (receiver) {
        is AnimeImageResultFragment -> {
            val it = receiver.getBinding()
            // orEmpty turns a missing result and a null path into the same empty string, so one
            // check covers both.
            val animeResultImagePath = animeResultUiModel.currentResult?.animeImagePath.orEmpty()
            if (animeResultImagePath.isNotEmpty()) {
                receiver.loadImage(animeResultImagePath)
                it.btnCompare.isVisible = true
                BitmapUtils.bindImageUri(receiver, it.vSnapPad, Uri.fromFile(File(animeResultImagePath)))
            } else {
                val imagePath = animeResultUiModel.originalImagePath
                receiver.loadImage(imagePath)
                it.btnCompare.isGone = true
                BitmapUtils.bindImageUri(receiver, it.vSnapPad, Uri.fromFile(File(imagePath)))
            }
            val results = animeResultUiModel.results
            // With 3 results and the current one at index 0, undo is disabled and redo enabled; at
            // index 2 it is the reverse. With one result or none, both buttons are hidden.
            it.btnUndo.isGone = results.size <= 1
            val currentResult = animeResultUiModel.currentResult
            it.btnUndo.isEnabled = results.indexOf(currentResult) > 0
            it.btnRedo.isGone = results.size <= 1
            it.btnRedo.isEnabled = results.indexOf(currentResult) < results.size - 1
        }
        is AnimeResultActivity -> {
            val it = receiver.binding
            // The block view covers the screen while loading or after an error.
            it.blockView.isVisible = animeResultUiModel.progressLoading != null || animeResultUiModel.hasError
            it.btnRetry.isVisible = animeResultUiModel.hasError
            // also returns the non-null progress, so the dialog is dismissed only when
            // progressLoading is null.
            animeResultUiModel.progressLoading?.also { data ->
                receiver.showLoadingIfStarted(receiver.getString(data.messageRes))
            } ?: receiver.dismissLoadingDialog()
            val currentResult = animeResultUiModel.currentResult
            if (animeResultUiModel.showImageSavedMessage) {
                // The enhance sheet is offered at most 3 times and once a day, otherwise the saved popup is shown
                if (AppPrefs.getInt(PreferenceProvider.get(), "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT") < 3 &&
                    !DateUtils.isToday(AppPrefs.getLong(PreferenceProvider.get(), "LAST_TIME_SHOW_ENHANCE_ANIME_RESULT_POPUP")) &&
                    currentResult?.animeImagePath != null
                ) {
                    // currentResult is non-null here because the condition above tested its
                    // animeImagePath.
                    val path = currentResult.animeImagePath
                    EnhanceAnimeResultSheet().apply {
                        arguments = bundleOf("path" to path)
                    }.show(receiver.supportFragmentManager, null)
                } else {
                    ColorPickerDialogHelper.show(receiver.supportFragmentManager,
                        receiver.getString(R.string.popup_saved_image_title))
                }
                // Turning the flag off stops the next emission from showing the popup again.
                receiver.viewModel.state.update { state -> state.copy(showImageSavedMessage = false) }
            }
            if (animeResultUiModel.showVideoSavedMessage) {
                // The general save count rises only for non-sample images, while
                // SAVED_ANIME_IMAGE_COUNT rises on every saved video; for example, a stored 4
                // becomes 5.
                if (!receiver.isSampleImage) {
                    AppPrefs.setSaveCount(AppPrefs.getSaveCount() + 1)
                }
                val savedAnimeImageCount = AppPrefs.getInt(PreferenceProvider.get(), "SAVED_ANIME_IMAGE_COUNT") + 1
                AppPrefs.putInt(PreferenceProvider.get(), savedAnimeImageCount, "SAVED_ANIME_IMAGE_COUNT")
                ColorPickerDialogHelper.show(receiver.supportFragmentManager, receiver.getString(R.string.popup_saved_video_title))
                receiver.viewModel.state.update { state -> state.copy(showVideoSavedMessage = false) }
            }
            val isTabImage = animeResultUiModel.animeResultTab == ResultMediaType.IMAGE
            if (isTabImage) {
                receiver.showResultFragment()
            } else {
                // The tag check stops repeated emissions from replacing an existing video fragment
                // and restarting its player; commitAllowingStateLoss lets the commit run even
                // after state is saved.
                if (receiver.supportFragmentManager.findFragmentByTag(AnimeVideoResultFragment::class.java.name) == null) {
                    receiver.supportFragmentManager.beginTransaction()
                        .replace(R.id.media_container, AnimeVideoResultFragment(), AnimeVideoResultFragment::class.java.name)
                        .commitAllowingStateLoss()
                }
            }
            // The tab for the media already shown is disabled, and the other tab is enabled.
            it.imageTab.isEnabled = !isTabImage
            it.videoTab.isEnabled = isTabImage
            if (animeResultUiModel.showRefreshTooltip) {
                val anchor = receiver.binding.anchor
                TooltipHelper.showTooltip(anchor, TooltipType.REFRESH_ANIME, Gravity.BOTTOM) {}
                // Records that the refresh tooltip was shown, then clears the flag so it appears
                // only once.
                AppPrefs.putBoolean(PreferenceProvider.get(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", true)
                receiver.viewModel.state.update { state -> state.copy(showRefreshTooltip = false) }
            }
            // A missing effect returns RESULT_OK with extra_close set to true and closes the
            // activity.
            if (animeResultUiModel.isEffectNotExists) {
                val intent = Intent().apply {
                    putExtra("extra_close", true)
                }
                receiver.setResult(Activity.RESULT_OK, intent)
                receiver.finish()
            }
            animeResultUiModel.retryAfter?.run {
                // Splits the value into minutes and seconds; for example, 125 gives "2m5s".
                val duration = "${this / 60}m${this % 60}s"
                val message = receiver.getString(R.string.popup_error_rate_limit_body, duration)
                val builder = SpannableStringBuilder()
                builder.append(message)
                // Locates the duration inside the formatted message so that only that part is
                // bolded.
                val startIndex = message.indexOf(duration)
                builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + duration.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val spannedMessage = SpannedString(builder)
                val rateLimitTitle = receiver.getString(R.string.popup_error_rate_limit_title)
                SliderBinding().apply {
                    title = rateLimitTitle
                    this.message = spannedMessage
                    title = rateLimitTitle
                    // The dialog cannot be cancelled, so confirming it, which finishes the
                    // activity, is the only way out.
                    onConfirm = receiver::finish
                    negativeAction = null
                    isCancelable = false
                    icon = R.drawable.ic_server_outage
                    textGravity = Gravity.CENTER
                    payload = null
                }.show(receiver.supportFragmentManager, null)
                // Clearing retryAfter makes the rate-limit dialog appear once per value.
                receiver.viewModel.state.update { state -> state.copy(retryAfter = null) }
            }
            it.saveCountBinding.apply {
                // Premium users see the diamond instead of the counter; for others, the counter
                // layout appears only when availableSaveCount is non-null, with empty text
                // otherwise.
                if (receiver.viewModel.isPremiumUser("anime")) {
                    counter.isGone = true
                    diamond.isVisible = true
                } else {
                    saveCountLayout.isVisible = animeResultUiModel.availableSaveCount != null
                    counter.isVisible = animeResultUiModel.availableSaveCount != null
                    counter.text = animeResultUiModel.availableSaveCount?.toString().orEmpty()
                    diamond.isGone = true
                }
            }
            // Shown only when the current result has a non-empty image path.
            it.successMessage.isVisible = currentResult?.animeImagePath?.isNotEmpty() == true
        }
    }
}
