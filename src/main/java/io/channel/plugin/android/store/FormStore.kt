/*
 * The values typed into a chat message's form and not yet submitted, by message id, so that a form
 * scrolled away and back shows them again; clear drops a message's values.
 */
package io.channel.plugin.android.store

import java.util.concurrent.ConcurrentHashMap

class FormStore private constructor() {
    val cachedFormValuesState = CachedFormValuesState()

    class CachedFormValuesState {
        private val valuesByMessageId = ConcurrentHashMap<String, Map<Int, Any?>>()

        fun get(messageId: String): Map<Int, Any?>? = valuesByMessageId[messageId]

        fun put(messageId: String, values: Map<Int, Any?>) {
            valuesByMessageId[messageId] = values
        }

        fun clear(messageId: String) {
            valuesByMessageId.remove(messageId)
        }
    }

    companion object {
        private val instance = FormStore()

        @JvmStatic
        fun get(): FormStore = instance
    }
}
