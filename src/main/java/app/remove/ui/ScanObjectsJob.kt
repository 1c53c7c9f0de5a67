/*
 * Runs an object scan and applies the result. It shows loading, calls ObjectScanCoroutine on the
 * IO dispatcher, and on success stores the detected and suggested objects in the main state. It
 * then switches the screen to DetectedObject or NoObjectDetected and logs the scan time to
 * Firebase Analytics. On error it reports the code with a retry and falls back to
 * NoObjectDetected.
 */
package app.remove.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.billing.ObjectScanCoroutine
import app.lifecycle.ProStatusLoader
import app.model.editor.AiDetectedData
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import state.DetectedObject
import state.Loading
import state.NoObjectDetected

class ScanObjectsJob(
    private val viewModel: RemoveObjectViewModel,
    private val startTime: Double
) {
    suspend fun run() {
        // The two message resources are passed for the loading screen to show while the scan runs.
        viewModel.setScreenState(
            Loading(
                true,
                listOf(
                    R.string.loading_scanning_object_message,
                    R.string.loading_finding_suggestion_message
                )
            )
        )

        // The scan reuses the stored session id, which is null on the first scan.
        val result = withContext(Dispatchers.IO) {
            ObjectScanCoroutine(
                viewModel.fallbackSessionId,
                viewModel.imageSource
            ).run()
        }

        when (result) {
            is CustomResult.Success<*> -> {
                val data = result.data as AiDetectedData
                // Only the first successful scan sets the session id, so later scans keep the same
                // session.
                if (viewModel.fallbackSessionId == null) {
                    viewModel.fallbackSessionId = data.sessionId
                }

                val mainState = viewModel.mainState
                var loadGranted = false
                val isSubscribed = mainState.value.isProUser
                val autoEnabled = mainState.value.isVelvaVelEnabled

                // The access lookup runs only for users who are both pro and have the VelvaVel
                // setting enabled. For everyone else loadGranted stays false.
                if (isSubscribed && autoEnabled) {
                    // runBlocking blocks the current thread until the lookup returns.
                    val hasAccess = runBlocking {
                        ProStatusLoader().invoke()
                    }
                    // loadGranted is true when the lookup returns false. It then shows the
                    // VelvaVel setting tooltip, hides the suggestion message, and triggers
                    // WarmupJob.
                    loadGranted = !hasAccess
                }

                // The suggestion message appears only when the tooltip is not shown and at least
                // one suggested id exists.
                val hasSuggestions = !loadGranted && data.suggestedObjectIds.isNotEmpty()

                // compareAndSet retry loop, so a concurrent change to other fields of mainState
                // survives this update.
                while (true) {
                    val oldValue = mainState.value
                    val newValue = oldValue.copy(
                        detectedObjects = data.detectedObjects,
                        suggestedObjectIds = data.suggestedObjectIds,
                        shouldShowSuggestionMessage = hasSuggestions,
                        shouldShowVelvaVelSettingTooltip = loadGranted
                    )
                    if (mainState.compareAndSet(oldValue, newValue)) break
                }

                // The tooltip flag is written in its own coroutine, so this job does not wait for
                // the write.
                if (loadGranted) {
                    viewModel.viewModelScope.launch {
                        WarmupJob().run()
                    }
                }

                // The screen state depends only on detected objects. Suggestions alone still lead
                // to NoObjectDetected.
                val nextState = if (data.detectedObjects.isNotEmpty()) {
                    DetectedObject.INSTANCE
                } else {
                    NoObjectDetected.INSTANCE
                }
                viewModel.setScreenState(nextState)

                // Log analytics
                val endTime = System.currentTimeMillis()
                // startTime and endTime are in milliseconds and the division is done in Double.
                // For example, 3340 − 1000 = 2340 ms, which gives 2.34 and formats as "2.3".
                val duration = String.format("%.1f", (endTime - startTime) / 1000)
                val sessionId = viewModel.fallbackSessionId

                val bundle = Bundle()
                // A missing session id is logged as an empty string.
                bundle.putString("session_id", sessionId ?: "")
                bundle.putString("duration", duration)
                Firebase.analytics.logEvent("REMOVE_OBJECT_SCAN_OBJECTS", bundle)

                viewModel.logFirstProcessedImage()
            }

            is CustomResult.Error -> {
                val code = result.errorCode
                // The retry action calls fetchSuggestions. The screen is set to NoObjectDetected
                // right after handleError returns.
                viewModel.handleError(code, { viewModel.fetchSuggestions() })
                viewModel.setScreenState(NoObjectDetected.INSTANCE)
            }
        }
    }
}
