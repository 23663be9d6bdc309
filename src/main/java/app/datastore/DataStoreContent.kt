/*
 * Pairs a payload of any type with an integer version code.
 */
package app.datastore

data class DataStoreContent<T>(val versionCode: Int, val data: T)
