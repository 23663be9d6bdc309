/*
 * Extends RepositoryScope with reference data and a shared flow of message actions.
 */
package app.messages

import app.keys.ReferenceDataMap

import app.message.MessageAction2

import n01.a0_2

interface EventScope : RepositoryScope {
    val referenceDataMap: ReferenceDataMap
    val eventSharedFlow: a0_2<MessageAction2>
}
