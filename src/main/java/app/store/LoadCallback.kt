/*
 * Receives the outcome of a load: the stored content, or a failure.
 */
package app.store

import app.datastore.DataStoreContent

interface LoadCallback<T> {
    fun onLoaded(content: DataStoreContent<T>)
    fun onFailure()
}
