/*
 * Keeps a mutable key-value map, seeded from the initial map, and mirrors each write into any
 * per-key state holder registered for that key. Reads check the flow holder first and fall back to
 * the map. When the save provider runs, it first folds flow values and provider results back into
 * the map, then builds its output from every entry.
 */
package savedstate

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateWriter

import kotlinx.coroutines.flow.MutableStateFlow

import androidx.core.os.bundleOf

class SavedStateHolder(initialState: Map<String, Any?> = emptyMap()) {

    private val values = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    private val valueStates = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val flowStates = mutableMapOf<String, MutableStateFlow<Any?>>()

    // Copies the current flow values and provider results into the map before building the bundle
    val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        // Both loops go through set, so each registered holder is refreshed along with the map;
        // toMap iterates over a snapshot.
        flowStates.toMap().forEach { set(it.key, it.value.value) }
        savedStateProviders.toMap().forEach { set(it.key, it.value.saveState()) }
        val map = values.map { it.key to it.value }.toTypedArray()
        bundleOf(*map).also {
            SavedStateWriter(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? {
        return try {
            // A non-null flow value wins over the map; a null flow value falls through to the map
            // entry.
            flowStates[key]?.value?.let { return it as T }
            values[key] as T?
        } catch (e: ClassCastException) {
            remove<Any>(key)
            null
        }
    }

    operator fun <T> set(key: String, value: T?) {
        values[key] = value
        valueStates[key]?.value = value
        flowStates[key]?.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: String): T? {
        // Removing also forgets both holders for the key, so later writes no longer reach them.
        val value = values.remove(key)
        valueStates.remove(key)
        flowStates.remove(key)
        return value as? T
    }
}
