/*
 * Reads a URI's text through the injected reader on the IO dispatcher, keeping blocking reads off
 * the caller's thread.
 */
package repository

import app.download2.UriTextReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFileRepositoryImpl(
    private val localFileDataSource: UriTextReader
) : UriRepository {
    override suspend fun readUri(uri: String): String = withContext(Dispatchers.IO) {
        localFileDataSource.readText(uri)
    }
}
