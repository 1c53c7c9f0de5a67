/*
 * Applies values from the profile photo screen's flows and clicks to ProfilePhotoActivity, and
 * type picks the branch: a colour hex, a save state, retry visibility, the save counter, a back
 * click, or otherwise a purchase click. Each branch casts value to the type it expects, so a
 * mismatched value throws ClassCastException.
 */
package ixvelio.app.remove.screen.profilephoto

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.update
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.editor3.isLimitReached
import app.editor3.showSaveResult

class ProfilePhotoActionLambda(
    private val activity: ProfilePhotoActivity,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val colorHex = value as String
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so in that case no event is logged.
                activity.binding.photoCard.setCardBackgroundColor(Color.parseColor(colorHex))
                val bundle = bundleOf("color" to colorHex)
                Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_COLOR", bundle)
            }
            1 -> {
                val state = value as SaveGalleryUiModel
                val uri = state.uri
                // A uri in the state opens that image, and the save result is acted on only when
                // there is no uri.
                if (uri != null) {
                    activity.openImage(uri, "passport_maker")
                } else {
                    val saveResult = state.saveResult
                    // Branches follow the declaration order of SaveType
                    when (state.type.ordinal) {
                        1 -> {
                            activity.showSaveResult(saveResult)
                            activity.viewModel.uiState.update { it.copy(type = SaveType.NONE) }
                        }
                        2 -> {
                            activity.shareSavedImage(saveResult?.savedUri)
                            activity.viewModel.uiState.update { it.copy(type = SaveType.NONE) }
                        }
                    }
                }
            }
            2 -> {
                val visible = value as Boolean
                // GONE rather than INVISIBLE gives up the layout's space while it is hidden.
                activity.binding.retryLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
            3 -> {
                val count = value as Int?
                if (activity.viewModel.isLimitReached("passport_maker")) {
                    activity.binding.counter.visibility = View.GONE
                    activity.binding.diamond.visibility = View.VISIBLE
                } else {
                    // A count of 3 shows the counter with the text "3", while null hides it and
                    // clears the text.
                    activity.binding.counter.visibility = if (count == null) View.GONE else View.VISIBLE
                    activity.binding.diamond.visibility = View.GONE
                    activity.binding.counter.text = count?.toString() ?: ""
                }
            }
            4 -> {
                value as View
                // finish() only schedules the close, so the back event is still logged after it.
                activity.finish()
                val bundle = Bundle()
                Firebase.analytics.logEvent("PROFILE_PHOTO_CLICK_BACK", bundle)
            }
            else -> {
                value as View
                activity.viewModel.launchPurchase()
            }
        }
    }
}
