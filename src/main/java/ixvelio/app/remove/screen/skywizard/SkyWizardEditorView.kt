package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.request.Disposable
import ixvelio.app.remove.R

/**
 * The sky editor's preview: the photo (tinted with the sky's average colour) with the chosen sky
 * drawn over its sky area. The screen sizes it to the photo's aspect ratio, so both layers fill it.
 */
class SkyWizardEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @JvmField
    val binding: SkyWizardEditorViewBinding

    /** The sky picture last requested for [SkyWizardEditorViewBinding.imageView]. */
    @JvmField
    var currentUrl: String? = null

    /** The sky picture's running load, cancelled when another one is requested. */
    @JvmField
    var imageLoad: Disposable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sky_wizard_editor_view, this)
        binding = SkyWizardEditorViewBinding.bind(this)
    }

    /** The photo whose sky is replaced. */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        binding.averageColorView.setImageBitmap(bitmap)
    }

    /** The photo's sky mask, which cuts the foreground out of the sky layer. */
    fun setMaskBitmap(bitmap: Bitmap) {
        binding.imageView.maskBitmap = bitmap
    }

    /** While [show] is true only the untouched photo is shown (the compare button is held). */
    fun showOriginal(show: Boolean) {
        binding.imageView.visibility = if (show) INVISIBLE else VISIBLE
        binding.averageColorView.showTint = !show
    }
}
