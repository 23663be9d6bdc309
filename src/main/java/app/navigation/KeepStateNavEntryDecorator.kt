/*
 * Keeps each navigation entry's saveable UI state in a SaveableStateHolder, keyed by the entry's
 * content key as a string. When an entry is removed, its state is dropped unless the isRetained
 * predicate keeps it, so retained entries get their saved state back when shown again.
 */
package app.navigation

import android.util.Log
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation3.runtime.NavEntryDecorator

class KeepStateNavEntryDecorator<T : Any>(
    private val saveableStateHolder: SaveableStateHolder,
    private val isRetained: (Any) -> Boolean,
) : NavEntryDecorator<T>(
        { key -> onEntryRemoved(isRetained, saveableStateHolder, key) },
        { entry ->
            val stateKey = entry.contentKey.toString()
            Log.d("NavDebug", "KeepStateNavEntryDecorator decorate. stateKey : $stateKey")
            saveableStateHolder.SaveableStateProvider(stateKey) {
                entry.Content()
            }
        },
    ) {
    companion object {
        private fun onEntryRemoved(
            isRetained: (Any) -> Boolean,
            saveableStateHolder: SaveableStateHolder,
            key: Any,
        ) {
            if (!isRetained.invoke(key)) {
                // A CacheKey's state is removed under its id, and any other key's state under its
                // toString().
                val stateKey = (key as? CacheKey)?.id ?: key.toString()
                Log.d("NavDebug", "KeepStateNavEntryDecorator removeState. stateKey: $stateKey")
                saveableStateHolder.removeState(stateKey)
            }
        }
    }
}
