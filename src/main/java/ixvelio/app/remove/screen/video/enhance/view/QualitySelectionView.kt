/*
 * Shows a full HD row and a 2K row, and `selectedQuality` records which one is chosen. Taps and
 * `selectQuality` both go through `setSelection`, which stores the choice and marks exactly one
 * row as selected. `setMinQuality` hides each row the given size does not fit in either
 * orientation, then selects the first row that is still visible. `setPro` only toggles the two
 * description labels.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding.EditorLayoutBinding
import extensions.setClickAction
import melrotia.VideoQuality

class QualitySelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: EditorLayoutBinding =
        EditorLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectedQuality: VideoQuality = VideoQuality.QUALITY_FHD

    init {
        binding.layoutHd.setClickAction { setSelection(VideoQuality.QUALITY_FHD) }
        binding.layout2k.setClickAction { setSelection(VideoQuality.QUALITY_2K) }
        // Applies the default choice so the rows' selected state matches the field from the start.
        setSelection(VideoQuality.QUALITY_FHD)
    }

    fun setMinQuality(quality: Size) {
        // Portrait or landscape both count. 720x1280 fits both rows, while 1080x2000 fails this
        // check (2000 > 1920) but passes the 2K check (2000 <= 2048).
        val show1080p = quality.run {
            (width <= 1080 && height <= 1920) || (height <= 1080 && width <= 1920)
        }
        binding.layoutHd.isVisible = show1080p

        val show2k = quality.run {
            (width <= 1080 && height <= 2048) || (height <= 1080 && width <= 2048)
        }
        binding.layout2k.isVisible = show2k

        // If neither row is visible, no branch runs and `selectedQuality` keeps its earlier value.
        when {
            binding.layoutHd.isVisible -> setSelection(VideoQuality.QUALITY_FHD)
            binding.layout2k.isVisible -> setSelection(VideoQuality.QUALITY_2K)
        }
    }

    fun setPro(isPro: Boolean) {
        binding.tvHdDes.isVisible = !isPro
        binding.tv2kDes.isVisible = !isPro
    }

    /**
     * Nothing is notified here; callers read the choice back through `getCurrentQuality`.
     */
    private fun setSelection(quality: VideoQuality) {
        selectedQuality = quality
        binding.layoutHd.isSelected = quality == VideoQuality.QUALITY_FHD
        binding.layout2k.isSelected = quality == VideoQuality.QUALITY_2K
    }

    fun getCurrentQuality(): VideoQuality = selectedQuality

    /** Selects [quality] as a tap on its row does. */
    fun selectQuality(quality: VideoQuality) = setSelection(quality)
}
