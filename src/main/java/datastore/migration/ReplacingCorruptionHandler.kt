/*
 * Corruption handler that recovers instead of failing: it returns whatever the
 * constructor-supplied produceNewData function builds from the CorruptionException.
 */
package datastore.migration

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class ReplacingCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T)
    : CorruptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
