/*
 * Shows three option rows (origin, compare, result). Taps go through `setSelection`, which ignores
 * a repeat of the current option, stores the new one, and updates the rows through
 * `applySelection`. It then calls the listener with the previous and new option. `applySelection`
 * on its own changes only the visuals, without touching `selectedOption` or notifying anyone.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ServiceItemBinding
import extensions.setClickAction
import melrotia.ResultOption

class VideoEnhancerResultSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: ServiceItemBinding =
        ServiceItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var selectedOption: ResultOption = ResultOption.ORIGIN

    /** The option rows (origin, compare, result) and the result's quality icon. */
    val views: ServiceItemBinding
        get() = binding
    private var optionChangeListener: ((ResultOption?, ResultOption) -> Unit)? = null


    init {

        binding.layoutOrigin.setClickAction { setSelection(ResultOption.ORIGIN) }
        binding.layoutCompare.setClickAction { setSelection(ResultOption.COMPARE) }
        binding.layoutResult.setClickAction { setSelection(ResultOption.RESULT) }

        // Marks the default ORIGIN row without calling the listener.
        applySelection(selectedOption)
    }


    /**
     * Does not update `selectedOption`, so the rows shown as selected can differ from the stored
     * option that `setSelection` compares against.
     */
    fun applySelection(option: ResultOption) {
        binding.layoutOrigin.isSelected = option == ResultOption.ORIGIN
        binding.layoutCompare.isSelected = option == ResultOption.COMPARE
        binding.layoutResult.isSelected = option == ResultOption.RESULT
    }

    // Public API
    fun setOnOptionChangeListener(option: (ResultOption?, ResultOption) -> Unit) {
        // Holds a single listener; each call replaces the previous one.
        optionChangeListener = option
    }

    fun setQualityIcon(resId: Int) {
        binding.icResult.setImageResource(resId)
    }

    fun setSelection(option: ResultOption) {
        // Repeat taps on the current option do nothing. When called from here, the listener's
        // first argument is never null.
        if (selectedOption == option) return
        val previous = selectedOption
        selectedOption = option
        applySelection(option)
        optionChangeListener?.invoke(previous, option)
    }
}
