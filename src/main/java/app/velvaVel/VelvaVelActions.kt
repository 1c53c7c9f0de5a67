package app.velvaVel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Loads the demo picture [index] and shows its detected objects. */
fun VelvaVelEditorViewModel.scan(index: Int): Job = viewModelScope.launch {
    ScanObjectCoroutine(this@scan, index).run()
}

/** Shows the demo picture [index] before and after its objects were erased. */
fun SaveResultViewModel.loadImages(index: Int): Job = viewModelScope.launch {
    val before = deps.loadBitmap(index)
    val after = deps.loadResultBitmap(index)
    // Mask 4 keeps showSavedMessage; both pictures are replaced.
    uiState.update { UiState.copy(it, before, after, false, 4) }
}

/** Saves the erased picture to the gallery; the state then shows the saved message. */
fun SaveResultViewModel.saveResult(): Job = viewModelScope.launch {
    (ResetUiCoroutine(this@saveResult, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
}
