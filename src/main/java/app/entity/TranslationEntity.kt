/*
 * Pairs a message id and a language with a nullable state and a nullable block list. All are read
 * through getters that return them as stored.
 */
package app.entity

import io.channel.desk.android.domain.model.Block

data class TranslationEntity(
    private val messageId: String,
    private val language: String,
    private val state: String?,
    private val blocks: List<Block>?,
) {
    fun getBlocks(): List<Block>? {
        return blocks
    }

    fun getLanguage(): String {
        return language
    }

    fun getMessageId(): String {
        return messageId
    }

    fun getState(): String? {
        return state
    }
}
