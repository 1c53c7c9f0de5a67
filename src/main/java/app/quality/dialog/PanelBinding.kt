package app.quality.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

/**
 * The anime quality selector: back closes it; each of the two qualities runs its callback and
 * closes it.
 */
class PanelBinding : BottomSheetDialogFragment() {

    /** Runs when the first (standard) quality is picked. */
    @JvmField
    var onFirstOptionClick: (() -> Unit)? = null

    /** Runs when the second (super) quality is picked. */
    @JvmField
    var onSecondOptionClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_anime_quality, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.imgBack)!!.setOnClickListener(QualityDialogClickListener(this, 0))
        view.findViewById<View>(R.id.quality_standard)!!.setOnClickListener(QualityDialogClickListener(this, 1))
        view.findViewById<View>(R.id.quality_super)!!.setOnClickListener(QualityDialogClickListener(this, 2))
        Firebase.analytics.logEvent("ANIME_QUALITY_SELECTOR_LAUNCH", Bundle())
    }
}
