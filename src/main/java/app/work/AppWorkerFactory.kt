package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.Koin
import app.data.CoroutineScopeProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.component.KoinComponent

/**
 * Creates WorkManager's workers from Koin: each worker is defined in the graph under its class name
 * (app.di), with the WorkerParameters passed in as the definition's parameter.
 */
class AppWorkerFactory : WorkerFactory(), KoinComponent {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val source = getKoin()
        val qualifier = CoroutineScopeProvider.wrap(workerClassName)
        // Resolves the worker from the root scope, keyed by the wrapped class name. A null result
        // lets WorkManager fall back to its default reflective creation.
        return source.getOrNull<ListenableWorker>(ListenableWorker::class, qualifier) {
            parametersOf(workerParameters)
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

}
