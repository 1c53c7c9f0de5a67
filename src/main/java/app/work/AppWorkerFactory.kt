package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.core.DataHolder
import app.data.CoroutineScopeProvider
import app.scope.ScopeTable
import app.types.ImagePickerActionHandler
import utils.BitmapUtils
import provider.SourceProvider

class AppWorkerFactory : WorkerFactory(), SourceProvider {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val source = BitmapUtils.getDataHolder()
        val qualifier = CoroutineScopeProvider.wrap(workerClassName)
        val parameters = ImagePickerActionHandler(workerParameters, 5)
        // Resolves the worker from the root scope, keyed by the wrapped class name. A null result
        // lets WorkManager fall back to its default reflective creation.
        return (source.registry as ScopeTable).root.resolve(
            parameters,
            ListenableWorker::class,
            qualifier
        ) as ListenableWorker?
    }

    override fun getSource(): DataHolder = BitmapUtils.getDataHolder()

}
