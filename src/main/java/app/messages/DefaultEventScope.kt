/*
 * Builds an EventScope from an action flow and reference data, delegating every repository
 * property to the wrapped RepositoryScope.
 */
package app.messages

import app.keys.MessageReferenceDataMap

import app.message.MessageAction2

import kotlinx.coroutines.flow.MutableSharedFlow

class DefaultEventScope(
    override val eventSharedFlow: MutableSharedFlow<MessageAction2>,
    override val referenceDataMap: MessageReferenceDataMap,
    private val repositoryScope: RepositoryScope
) : EventScope, RepositoryScope by repositoryScope
