/*
 * Declares one suspending operation that reads the given URI string and returns a String.
 */
package repository

interface UriRepository {
    suspend fun readUri(uri: String): String
}
