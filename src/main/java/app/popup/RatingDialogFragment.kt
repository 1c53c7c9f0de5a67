/*
 * Shows a five-star rating dialog: onCreateView inflates the layout and builds a
 * ControlPanelBinding, onViewCreated wires its clicks, and setRating redraws the stars from the
 * chosen count. The binding exists only between onCreateView and onDestroyView, so every use of it
 * is null-safe, and a setRating call outside that span only stores the rating. onStart sizes the
 * window to the screen width less side margins, and onCreate logs each launch to Firebase
 * Analytics.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.ControlPanelBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class RatingDialogFragment : DialogFragment() {

    /**
     * Holds 0 until a star is clicked; the star clicks set it to 1 through 5.
     */
    @JvmField
    var rating = DEFAULT_RATING
    /**
     * Must be set before the view is created, because onViewCreated reads it once to show or hide
     * the exit button.
     */
    @JvmField
    internal var onExitListener: (() -> Unit)? = null
    @JvmField
    internal var onRateListener: (() -> Unit)? = null

    private var binding: ControlPanelBinding? = null

    fun setRating(position: Int) {
        rating = position
        // The five star images are in order, and an index below position is highlighted, so
        // position 3 lights the first three and leaves the last two normal.
        listOf(
            binding?.iconView,
            binding?.thumbView,
            binding?.endGuide as ImageView?,
            binding?.animationView as ImageView?,
            binding?.groupOne as ImageView?
        )
            .forEachIndexed { index, imageView ->
                if (index < position) imageView?.setImageResource(R.drawable.ic_star_highlight)
                else imageView?.setImageResource(R.drawable.ic_star_normal)
            }
        // At five stars groupTwo is hidden and groupOne is shown; any lower count swaps them back.
        if (position == 5) {
            binding?.groupTwo?.visibility = View.INVISIBLE
            binding?.groupOne?.visibility = View.VISIBLE
        } else {
            binding?.groupTwo?.visibility = View.VISIBLE
            binding?.groupOne?.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.analytics.logEvent("POPUP_RATE_APP_LAUNCH", Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        // Looks up a required child of the inflated layout
        fun required(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // Each lookup throws NullPointerException naming the resource when the layout lacks that
        // id, so a layout change fails here at inflation.
        val btnClose = required(R.id.btnClose) as ImageButton
        val btnExit = required(R.id.btnExit) as LinearLayout
        val btnRate = required(R.id.btnRate) as LinearLayout
        val btnStar1 = required(R.id.btnStar1) as ImageView
        val btnStar2 = required(R.id.btnStar2) as ImageView
        val btnStar3 = required(R.id.btnStar3) as ImageView
        val btnStar4 = required(R.id.btnStar4) as ImageView
        val btnStar5 = required(R.id.btnStar5) as ImageView
        val lottieStar = required(R.id.lottieStar) as LottieAnimationView
        val tvCancel = required(R.id.tvCancel) as TextView
        val tvConfirm = required(R.id.tvConfirm) as TextView
        val tvRatingBody = required(R.id.tvRatingBody) as TextView
        val tvRatingTitle = required(R.id.tvRatingTitle) as TextView
        val root = view as ConstraintLayout
        binding = ControlPanelBinding(
            root,
            btnClose,
            btnExit,
            btnRate,
            btnStar1,
            btnStar2,
            btnStar3,
            btnStar4,
            btnStar5,
            lottieStar,
            tvCancel,
            tvConfirm,
            tvRatingBody,
            tvRatingTitle
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone; later setRating calls then skip the
        // UI.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        //Dialog with dynamic width
        val width = resources.displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.margin_2) * 2
        // The width is the screen width minus margin_2 on each side, so 1080 px less 2 × 32 px
        // gives 1016 px; the height wraps the content.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            actionButton.setOnClickListener { dismissAllowingStateLoss() }
            // The exit button is hidden when no exit callback is set; a click runs the callback
            // first and then dismisses, even if state was already saved.
            btnExit.visibility = if (onExitListener == null) View.GONE else View.VISIBLE
            btnExit.setOnClickListener {
                onExitListener?.invoke()
                dismissAllowingStateLoss()
            }
            startGuide.setOnClickListener(RatingPopupClickListener(this@RatingDialogFragment, 2))
            // Each star sets its own count, and groupOne and groupTwo both set five.
            iconView.setOnClickListener { setRating(1) }
            thumbView.setOnClickListener { setRating(2) }
            endGuide.setOnClickListener { setRating(3) }
            animationView.setOnClickListener { setRating(4) }
            groupOne.setOnClickListener { setRating(5) }
            groupTwo.setOnClickListener { setRating(5) }
        }
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
