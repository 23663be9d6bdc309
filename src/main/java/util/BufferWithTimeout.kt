/*
 * Batches a flow's values: the first value starts a window of timeoutMillis, and every value that
 * arrives within it is emitted together as one list when the window closes.
 */
package util

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun <T> Flow<T>.bufferWithTimeout(timeoutMillis: Long): Flow<List<T>> = channelFlow {
    val mutex = Mutex()
    val batch = mutableListOf<T>()
    var window: Job? = null
    collect { value ->
        mutex.withLock {
            batch += value
            if (window == null) {
                window = launch {
                    delay(timeoutMillis)
                    mutex.withLock {
                        send(batch.toList())
                        batch.clear()
                        window = null
                    }
                }
            }
        }
    }
}
