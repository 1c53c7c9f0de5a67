/*
 * Shows a bottom sheet telling the user a tool's daily allowance is used up, and offers ways past
 * it. The tool comes from the "service" argument, which onCreate already needs for its launch
 * analytics event. mediaType maps the editor-preview media type onto "editor_preview" and
 * otherwise reuses that service. onCreateView binds the inflated layout by hand into
 * ControlPanelBinding, and onViewCreated wires the clicks and fills the texts from the usage
 * counter. Once the view is measured, DialogCallback kind 0 expands the sheet to that height,
 * while its other kind handles the rewarded-ad result.
 */
package app.popup

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.binding.ControlPanelBinding
import app.ads.AdsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.billing.AppConfig
import androidx.viewbinding.ViewBindings
import media.MediaTypes
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ui.afterMeasured

class DailyLimitDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before then throws IllegalArgumentException.
     */
    var viewBinding: ControlPanelBinding? = null
    val viewModel by viewModel<MonthlyPlanViewModel>()
    @JvmField
    val sheetState: Lazy<AdsManager> = inject()

    /**
     * Counter key for this sheet's texts and for the counter reset after an ad. A "media_type"
     * argument that MediaTypes resolves to the editor-preview type gives "editor_preview", which
     * matches a branch in SaveCounterUpdater; any other or missing value falls back to service.
     */
    val mediaType: String
        get() =
            when (MediaTypes.getMediaType(arguments?.getString("media_type") ?: "")) {
                MediaTypes.editorPreviewType -> "editor_preview"
                else -> service
            }

    /**
     * Throws IllegalArgumentException when the "service" argument is absent, and onCreate reads
     * it, so every caller must supply it.
     */
    val service: String
        get() = requireNotNull(arguments?.getString("service"))

    val binding: ControlPanelBinding
        get() = requireNotNull(viewBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Firebase.analytics.logEvent(
            "TOOL_EDITOR_LIMIT_POPUP_LAUNCH",
            bundleOf(TOOL_PARAM to service)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_daily_limit, container, false)
        // Binds the required views; the first one that is missing is reported.
        var missingId = R.id.bottom_space
        // missingId is updated before each lookup, so when a lookup returns null and return@run
        // leaves the block, it still names the view that failed. Because run is inline, the
        // successful path returns from onCreateView itself, and the throw below is reached only
        // when a view is missing.
        run {
            val bottomSpace = ViewBindings.findChildViewById(view, R.id.bottom_space) as Space? ?: return@run
            missingId = R.id.close
            val close = ViewBindings.findChildViewById(view, R.id.close) as ImageView? ?: return@run
            missingId = R.id.des
            val des = ViewBindings.findChildViewById(view, R.id.des) as TextView? ?: return@run
            missingId = R.id.earn_save_des
            val earnSaveDes = ViewBindings.findChildViewById(view, R.id.earn_save_des) as TextView? ?: return@run
            missingId = R.id.earn_save_title
            val earnSaveTitle = ViewBindings.findChildViewById(view, R.id.earn_save_title) as TextView? ?: return@run
            missingId = R.id.error_image
            val errorImage = ViewBindings.findChildViewById(view, R.id.error_image) as ImageView? ?: return@run
            missingId = com.inmobi.ads.R.id.icon
            val icon = ViewBindings.findChildViewById(view, com.inmobi.ads.R.id.icon) as ImageView? ?: return@run
            missingId = R.id.ivAction
            val ivAction = ViewBindings.findChildViewById(view, R.id.ivAction) as AppCompatImageView? ?: return@run
            missingId = R.id.remove_limit
            val removeLimit = ViewBindings.findChildViewById(view, R.id.remove_limit) as LinearLayout? ?: return@run
            missingId = R.id.save_badge
            val saveBadge = ViewBindings.findChildViewById(view, R.id.save_badge) as TextView? ?: return@run
            missingId = com.inmobi.ads.R.id.title
            val title = ViewBindings.findChildViewById(view, com.inmobi.ads.R.id.title) as TextView? ?: return@run
            missingId = R.id.tvAction
            val tvAction = ViewBindings.findChildViewById(view, R.id.tvAction) as TextView? ?: return@run
            missingId = R.id.watch_ads
            val watchAds = ViewBindings.findChildViewById(view, R.id.watch_ads) as ConstraintLayout? ?: return@run
            viewBinding = ControlPanelBinding(
                view as ConstraintLayout, bottomSpace, close, des, earnSaveDes, earnSaveTitle,
                errorImage, icon, ivAction, removeLimit, saveBadge, title, tvAction, watchAds
            )
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kinds 0, 1 and 2 tell the one LimitPopupClickListener class which control was tapped.
        binding.close.setOnClickListener(LimitPopupClickListener(this, 0))
        binding.des.setOnClickListener(LimitPopupClickListener(this, 1))
        // The watch-ads option is hidden unless the remote-config flag is true, but its listener
        // is attached either way.
        binding.watchAds.visibility =
            if (Firebase.remoteConfig.getBoolean("SHOW_WATCH_ADS_OPTION")) View.VISIBLE else View.GONE
        binding.watchAds.setOnClickListener(LimitPopupClickListener(this, 2))

        // Example: a limit of 3 gives counterText "3/3", and the span below bolds exactly those
        // three characters inside the localized subtitle.
        val limit = AppConfig.usage().getCounter(mediaType)
        val counterText = "$limit/$limit"
        val subtitle = getString(R.string.popup_daily_limit_editing_subtitle, counterText)
        // The bold range starts wherever the counter text first appears in the formatted subtitle,
        // so it follows the translation's word order.
        val start = subtitle.indexOf(counterText)

        val title = SpannableStringBuilder().apply {
            append(subtitle)
            setSpan(StyleSpan(Typeface.BOLD), start, start + counterText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The builder is copied into an immutable SpannedString before it is shown.
        binding.title.text = SpannedString(title)
        binding.detail.text = getString(R.string.daily_limit_popup_earn_editing_title, limit)
        binding.limit.text = limit.toString()
        // DialogCallback kind 0 casts its argument to View and reads its measured height, so the
        // sheet is expanded only after layout has measured this view.
        view.afterMeasured(DialogCallback(this, 0))
    }

    companion object {
        /** Read by the Java listeners' class-init access; carries no value. */
        @JvmField
        val DEFAULT_VALUE = 0
        /** The key this sheet's events carry the tool under, as its click events do. */
        const val TOOL_PARAM = "current_tool_name"
    }
}
