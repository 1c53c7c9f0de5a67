package app.holder

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.karumi.dexter.R
import ixvelio.app.remove.R as IxveLioR
import app.lifecycle.ViewHolderBinding

class ResultItemHolder : ViewHolderBinding() {

    /**
     * This id comes from the Dexter R class; the other two use the app's R.
     */
    val container: ConstraintLayout by bind(R.id.container)

    val faceImageView: ShapeableImageView by bind(IxveLioR.id.ivImage)

    val faceTextView: TextView by bind(IxveLioR.id.tvLabel)
}
