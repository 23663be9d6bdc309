/*
 * Remembers one decorator per saveable state holder and gives it a predicate that reads the latest
 * retained set on every call, so passing a new set later does not rebuild the decorator.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.navigation3.runtime.NavEntryDecorator

/**
 * Remembers a [KeepStateNavEntryDecorator] backed by a saveable state holder.
 *
 * An entry is retained when its key matches one of [retainedKeys]. Keys implementing [CacheKey]
 * are compared by [CacheKey.id], all others by their string form.
 *
 * @param retainedKeys Set of keys that must remain cached.
 * @return A decorator that applies selective cache retention.
 */
@Composable
fun <T : Any> rememberKeepStateNavEntryDecorator(
    retainedKeys: Set<Any>,
): NavEntryDecorator<T> {
    val saveableStateHolder = rememberSaveableStateHolder()
    // Read through state so that the lambda captured once inside remember still sees sets passed
    // on later recompositions.
    val currentRetainedKeys by rememberUpdatedState(retainedKeys)
    return remember(saveableStateHolder) {
        KeepStateNavEntryDecorator<T>(saveableStateHolder) { key ->
            val keyId = (key as? CacheKey)?.id ?: key.toString()
            // An empty retained set makes this false for every key, so nothing is kept.
            currentRetainedKeys.any { retained ->
                val retainedKey = (retained as? CacheKey)?.id ?: retained.toString()
                retainedKey == keyId
            }
        }
    }
}
