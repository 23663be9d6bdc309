/*
 * Extends RepositoryScope with reference data and a shared flow of message actions.
 */
package app.messages

import app.keys.MessageReferenceDataMap

import app.message.MessageAction2

import kotlinx.coroutines.flow.MutableSharedFlow

interface EventScope : RepositoryScope {
    val referenceDataMap: MessageReferenceDataMap
    val eventSharedFlow: MutableSharedFlow<MessageAction2>
}
