/*
 * Hands out a PreferenceStore through a single getter, hiding which implementation is used.
 */
package app.device2

/**
 * Provides the concrete [PreferenceStore] implementation.
 */
interface PreferenceStoreProvider {
    fun getPreferenceStore(): PreferenceStore
}
