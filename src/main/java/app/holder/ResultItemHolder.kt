package app.holder

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.karumi.dexter.R
import ixvelio.app.remove.R as IxveLioR
import app.lifecycle.ViewHolderBinding
import app.lifecycle.PropertyDelegate
import kotlin.reflect.KProperty

class ResultItemHolder : ViewHolderBinding() {

    /**
     * This id comes from the Dexter R class; the other two use the app's R.
     */
    val container: ConstraintLayout by bind(R.id.container)

    val faceImageView: ShapeableImageView by bind(IxveLioR.id.ivImage)

    val faceTextView: TextView by bind(IxveLioR.id.tvLabel)

    /** The face image view (for the Java model). */
    fun getFaceImageView2(): ShapeableImageView = faceImageView

    /** The label view, read through this delegate by the Java model. */
    @JvmField
    val labelDelegate: PropertyDelegate<ResultItemHolder, TextView> = PropertyDelegate { holder, _ -> holder.faceTextView }

    /** The tile's container, read through this delegate by the Java model. */
    @JvmField
    val containerDelegate: PropertyDelegate<ResultItemHolder, ConstraintLayout> = PropertyDelegate { holder, _ -> holder.container }

    companion object {
        /** The holder's views in order: container, face image, label. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> =
            arrayOf(ResultItemHolder::container, ResultItemHolder::faceImageView, ResultItemHolder::faceTextView)
    }
}
