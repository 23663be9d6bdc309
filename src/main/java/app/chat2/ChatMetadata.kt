/*
 * Collects typing metadata into one TypingMessageItem on ProducerScope; the public emitMetadata only
 * delegates to the private builder.
 */
package app.chat2

import app.chat.item.TypingItem2
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.ProducerScope
import log.content.TypingMessageItem

internal suspend fun ProducerScope<TypingMessageItem>.emitMetadata(
    metadataMap: Map<String, TypingMetadata>
) {
    emitTypingMetadataItemInternal(metadataMap)
}

private suspend fun ProducerScope<TypingMessageItem>.emitTypingMetadataItemInternal(
    metadataMap: Map<String, TypingMetadata>
) {
    // Map keys are ignored. Entries are ordered by startAt, so the earliest typer comes first, and
    // each becomes a TypingItem that holds only its avatar URL.
    send(TypingMessageItem(metadataMap.values.sortedBy { it.startAt }.map { TypingItem2(it.avatarUrl) }.toImmutableList()))
}
