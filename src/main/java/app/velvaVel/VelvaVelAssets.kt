package app.velvaVel

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.ScanObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The demo's bundled data, read off the main thread by the loaders of this package.

/** The demo picture [index], scaled to at most 1200 px, or null when it is not bundled. */
suspend fun VelvaVelDeps.loadBitmap(index: Int): Bitmap? = withContext(Dispatchers.IO) {
    (LoadDemoImageCoroutine(this@loadBitmap, index, null) as suspend CoroutineScope.() -> Bitmap?)(this)
}

/** The demo picture [index] with its objects erased, or null when it is not bundled. */
suspend fun VelvaVelDeps.loadResultBitmap(index: Int): Bitmap? = withContext(Dispatchers.IO) {
    (LoadResultImageCoroutine(this@loadResultBitmap, index, null) as suspend CoroutineScope.() -> Bitmap?)(this)
}

/** The objects detected in the demo picture [index], or null when its scan is not bundled. */
suspend fun VelvaVelDeps.scanObjects(index: Int): ScanObjectResponse? = withContext(Dispatchers.IO) {
    (LoadScanResponseCoroutine(this@scanObjects, index, null) as suspend CoroutineScope.() -> ScanObjectResponse?)(this)
}
