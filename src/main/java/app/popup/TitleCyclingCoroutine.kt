package app.popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Cycles through the dialog's configured titles every 1500ms while the scope is active. */
internal class TitleCyclingCoroutine(
    private val dialog: LoadingDialogFragment,
    private val titles: List<String>
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1500)
            val currentText = dialog.binding.vContent.text.toString()
            // If the text matches no title, indexOf gives -1 and cycling restarts at the first
            // title.
            val currentIndex = titles.indexOf(currentText)
            val nextIndex = (currentIndex + 1) % titles.size
            dialog.binding.vContent.text = titles[nextIndex]
        }
    }
}
