/*
 * Shows a loading dialog with an animated image and a title line taken from the "dialog_title"
 * string-list argument. Whether it can be cancelled comes from the "cancelable" argument. The dim
 * behind the window is removed in onStart, once the window exists. With more than one title, a
 * TitleCyclingCoroutine on the view lifecycle scope rotates them and stops when the view is
 * destroyed.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.ImageTitleItemBinding
import app.core2.ColorUtils
import utils.BitmapUtils
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

class LoadingDialogFragment : DialogFragment() {

    companion object {
    }

    private val dialogTitle by BitmapUtils.bundleArgument<String>("", "dialog_title")
    private val canDismiss by BitmapUtils.bundleArgument<Boolean>(false, "cancelable")

    val binding by lazy {
       ImageTitleItemBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setCancelable(canDismiss)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing key gives an empty list, which hides the title
        // view.
        val titles = arguments?.getStringArrayList("dialog_title")?: emptyList()
        binding.vContent.visibility = if (titles.isNotEmpty()) View.VISIBLE else View.GONE
        binding.vContent.text = titles.firstOrNull() ?: ""


        // For titles A, B, C the text goes A, B, C, A in 1500ms steps, because the coroutine
        // advances the current index modulo the list size.
        if (titles.size > 1) {
            viewLifecycleOwner.lifecycleScope.launch {
                TitleCyclingCoroutine(this@LoadingDialogFragment, titles).run(this)
            }
        }

        binding.imageView.startAnimation(ColorUtils.loadingAnimation())
    }
}
