/*
 * Declares an ExecutorService that is also AutoCloseable, plus a factory that builds one from a
 * logger, a context label and a back-pressure strategy.
 */
package app.executor

import com.datadog.android.core.configuration.BackPressureStrategy
import com.datadog.android.api.InternalLogger
import java.util.concurrent.ExecutorService

interface ManagedExecutorService : AutoCloseable, ExecutorService {

    interface ExecutorFactory {
        fun create(
            internalLogger: InternalLogger,
            executorContext: String,
            backPressureStrategy: BackPressureStrategy
        ): ManagedExecutorService
    }

}
