/*
 * Describes a repository scope that also holds reference data, a dependency graph from string keys
 * to cache keys, and a flow of lazy fetch requests.
 */
package app.messages

import app.keys.CacheKey
import app.keys.MessageEvent
import app.keys.MessageReferenceDataMap

import log.content.MessageLogContent

import kotlinx.coroutines.flow.MutableSharedFlow

import util.graph.DependencyGraph

internal interface ReferenceDataScope : RepositoryScope {
    val referenceDataMap: MessageReferenceDataMap
    val referenceKeyMap: DependencyGraph<String, CacheKey>
    val lazyFetchRequestFlow: MutableSharedFlow<CacheKey>

    /**
     * Implementations take new log contents keyed by string, together with the last MessageEvent.
     */
    suspend fun applyNewItems(
        newItems: Map<String, MessageLogContent<*>>,
        lastEvent: MessageEvent,
    )
}
