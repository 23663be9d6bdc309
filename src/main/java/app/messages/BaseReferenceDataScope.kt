/*
 * Abstract base that stores the reference data, key graph and lazy fetch flow, leaves
 * applyNewItems to subclasses, and delegates repositories to the given scope.
 */
package app.messages

import app.keys.CacheKey
import app.keys.MessageReferenceDataMap

import kotlinx.coroutines.flow.MutableSharedFlow

import util.graph.DependencyGraph

internal abstract class BaseReferenceDataScope(
    override val referenceKeyMap: DependencyGraph<String, CacheKey>,
    override val referenceDataMap: MessageReferenceDataMap,
    override val lazyFetchRequestFlow: MutableSharedFlow<CacheKey>,
    private val repositoryScope: RepositoryScope
): ReferenceDataScope, RepositoryScope by repositoryScope
