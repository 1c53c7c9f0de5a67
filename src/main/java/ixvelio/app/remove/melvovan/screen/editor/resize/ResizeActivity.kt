/*
 * onCreate reads the ResizeData, shows it in the preview and fills the size list with the canvas's
 * own size first, followed by the repository's templates. Every button sends its click to
 * ResizeClickHandler with a number of its own, and the list sends its picks the same way. A choice
 * reaches this class through selectAspectRatio or applyResizeType, which update the size or the
 * FIT/FILL mode and the preview, then refresh the labels through updateViews. currentAspectRatio
 * and type hold the choice made so far.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayerResizeBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import extensions.onClick
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import repository.TemplateRepository

/**
 * Resizes the layer editor's canvas: a list of sizes (and a custom size), a preview of the design in
 * the chosen size, and FIT or FILL for how the design takes the new size. Started with ResizeData
 * under "data"; answers RESULT_OK with a ResizeResult under "data" when the size changed.
 */
class ResizeActivity : AppCompatActivity() {

    /** What the editor hands over: its size, its background and a picture of the design. */
    class ResizeData(
        @JvmField val aspectRatio: AspectRatio,
        @JvmField val backgroundItem: EditorMenuBackgroundItem,
        @JvmField val uri: Uri?,
    ) : Parcelable {
        /**
         * No file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /** Read back in this order by ResizeDataCreator. */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The field order here must match what ResizeDataCreator reads.
            aspectRatio.writeToParcel(out, flags)
            backgroundItem.writeToParcel(out, flags)
            // uri may be null when no picture of the design was handed over.
            out.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeData> = ResizeDataCreator() as Parcelable.Creator<ResizeData>
        }
    }

    /** The size the canvas had, the size chosen, and how the design takes it ("FIT" or "FILL"). */
    class ResizeResult(
        @JvmField val oldAspectRatio: AspectRatio,
        @JvmField val newAspectRatio: AspectRatio,
        @JvmField val type: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /** Read back in this order by ResizeResultCreator. */
        override fun writeToParcel(out: Parcel, flags: Int) {
            oldAspectRatio.writeToParcel(out, flags)
            newAspectRatio.writeToParcel(out, flags)
            // type may be null.
            out.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeResult> = ResizeResultCreator() as Parcelable.Creator<ResizeResult>
        }
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var resizeBinding: LayerResizeBinding
    private val controller by lazy { ResizeController() }
    private lateinit var resizeData: ResizeData

    /** The size chosen now. */
    var currentAspectRatio: AspectRatio = AspectRatio()
        /**
         * Changed only in onCreate and selectAspectRatio.
         */
        private set

    /** How the design takes the new size: "FIT" or "FILL". */
    var type: String = ResizePreviewView.TYPE_FIT
        /**
         * FIT until applyResizeType picks another mode.
         */
        private set

    /**
     * Throws if called before onCreate has run.
     */
    fun getBinding(): LayerResizeBinding = resizeBinding

    fun getResizeData(): ResizeData = resizeData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resizeBinding = inflateBinding()
        setContentView(resizeBinding.root)
        // When the intent has no "data", a 1080×1080 white canvas with no picture is used.
        @Suppress("DEPRECATION")
        resizeData = intent.getParcelableExtra("data")
            ?: ResizeData(AspectRatio(1080, 1080), EditorMenuBackgroundItem(color = "#FFFFFF", title = "", layerId = View.NO_ID), null)
        // The canvas starts at the size it was handed.
        currentAspectRatio = resizeData.aspectRatio

        val preview = resizeBinding.layerPreview
        preview.setData(resizeData.backgroundItem, resizeData.uri)
        preview.setAspectRatio(currentAspectRatio)
        preview.setResizeType(type)

        // The fixed id tells this entry apart from the repository templates in selectAspectRatio.
        val original = Template(
            id = "Template_Original_Id",
            title = getString(R.string.common_original),
            commonTemplateName = "common_original",
            background = Background(color = "#ffffff"),
            aspectRatio = resizeData.aspectRatio,
        )
        val sizes = listOf(original) + TemplateRepository.getTemplates()
        resizeBinding.rcvOptions.setItemSpacingDp(12)
        resizeBinding.rcvOptions.setController(controller)
        // Items must be set before the original entry is selected in them.
        controller.setItems(sizes)
        // Code 0 is for picks from the size list.
        controller.setCallback { ResizeClickHandler(this, 0).invoke(it) }
        controller.setSelectedTemplate(original)

        // Codes 1 to 5 are cancel, done, fill, fit and custom size, matching the views they are
        // attached to.
        resizeBinding.tvCancel.onClick { ResizeClickHandler(this, 1).invoke(it) }
        resizeBinding.tvDone.onClick { ResizeClickHandler(this, 2).invoke(it) }
        resizeBinding.tvFill.onClick { ResizeClickHandler(this, 3).invoke(it) }
        resizeBinding.tvFit.onClick { ResizeClickHandler(this, 4).invoke(it) }
        resizeBinding.tvCustomSize.onClick { ResizeClickHandler(this, 5).invoke(it) }
        // Fills the size label and the FIT/FILL state for the first time.
        updateViews()
    }

    private fun inflateBinding(): LayerResizeBinding {
        val root = layoutInflater.inflate(R.layout.activity_layer_resize, null, false) as ConstraintLayout
        // Throws NullPointerException with the resource name when the layout lacks one of the
        // views.
        fun <T : View> required(id: Int): T =
            root.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        return LayerResizeBinding(
            root = root,
            layer_container = required<CardView>(R.id.layer_container),
            layer_preview = required<ResizePreviewView>(R.id.layer_preview),
            message_success = required<LinearLayout>(R.id.message_success),
            rcv_options = required<EpoxyRecyclerView>(R.id.rcv_options),
            tv_cancel = required<TextView>(R.id.tv_cancel),
            tv_custom_size = required<TextView>(R.id.tv_custom_size),
            tv_done = required<TextView>(R.id.tv_done),
            tv_fill = required<TextView>(R.id.tv_fill),
            tv_fit = required<TextView>(R.id.tv_fit),
            tv_size = required<TextView>(R.id.tv_size),
        )
    }

    /** Chooses a size; the list shows it selected when it is one of its sizes. */
    fun selectAspectRatio(aspectRatio: AspectRatio) {
        currentAspectRatio = aspectRatio
        resizeBinding.layerPreview.setAspectRatio(aspectRatio)
        // A repository template equal to the size wins over the original entry; when nothing
        // matches, match is null and is passed on as it is.
        val match = controller.items.firstOrNull { it.aspectRatio == aspectRatio && it.id != "Template_Original_Id" }
            ?: controller.items.firstOrNull { it.aspectRatio == aspectRatio }
        controller.setSelectedTemplate(match)
        updateViews()
    }

    fun applyResizeType(type: String) {
        this.type = type
        resizeBinding.layerPreview.setResizeType(type)
        updateViews()
    }

    private fun updateViews() {
        resizeBinding.tvSize.text = getString(R.string.resize_size_format, currentAspectRatio.width, currentAspectRatio.height)
        resizeBinding.tvFit.isSelected = type == ResizePreviewView.TYPE_FIT
        resizeBinding.tvFill.isSelected = type == ResizePreviewView.TYPE_FILL
        // Done is enabled in every state, even before a new size is chosen.
        resizeBinding.tvDone.isEnabled = true
    }
}
