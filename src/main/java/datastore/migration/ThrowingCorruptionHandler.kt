/*
 * Corruption handler that never recovers: it rethrows the given CorruptionException unchanged to
 * its caller.
 */
package datastore.migration

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T>: CorruptionHandler<T> {

    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
