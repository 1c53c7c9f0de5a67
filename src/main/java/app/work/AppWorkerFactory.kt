/*
 * Builds WorkManager workers from Koin: the worker class name becomes a named qualifier and the
 * WorkerParameters are passed as an injection parameter. If Koin has no matching definition the
 * result is null, which lets WorkManager fall back to its default worker creation.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.component.KoinComponent

class AppWorkerFactory : WorkerFactory(), KoinComponent {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val source = GlobalContext.get()
        val qualifier = named(workerClassName)
        val parameters = { parametersOf(workerParameters) }
        return source.getOrNull<ListenableWorker>(ListenableWorker::class, qualifier, parameters)
    }

    override fun getKoin(): Koin = GlobalContext.get()

}
