/*
 * Holds one message's translation, its language, state and blocks, each nullable.
 */
package io.channel.desk.android.domain.model

data class Translation(
    val messageId: String?,
    val language: String?,
    val state: String?,
    val blocks: List<Block>?,
)
