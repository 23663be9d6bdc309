/*
 * Contract for a keyed, versioned store that reports the results of saving, loading and removing
 * through callbacks.
 */
package app.store

import app.batch.ModelNamer
import app.convert.Converter

interface DataStoreCache {
    fun <T> saveValue(key: String, content: T, version: Int, callback: VoidCallback, serializer: ModelNamer<T>)
    fun <T> load(key: String, minVersion: Int?, callback: LoadCallback<T>, deserializer: Converter<String, T?>?)
    fun removeValue(key: String, callback: VoidCallback? = null)
}
