/*
 * Holds one emoji reaction and the keys of those who left it, each key written as type, a dash,
 * then id.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.model.alias.Emoji
import kotlinx.serialization.Serializable

@Serializable
data class Reaction(
    val emojiName: String = "",
    val personKeys: List<String> = emptyList(),
) {
    /**
     * A null personId always yields false; otherwise it looks for the exact key, so type manager
     * with id 7 matches "manager-7".
     */
    fun isReactedBy(
        personType: String,
        personId: String?,
    ): Boolean = personId?.let { personKeys.contains("$personType-$personId") } ?: false

    val count: Int
        get() = personKeys.size

    val emoji: Emoji
        get() = Emoji(emojiName)

    /**
     * Takes the segment after the first dash of every key whose type is manager, so "manager-7" gives
     * "7"; keys of other types and keys without a dash are dropped.
     */
    val managerIds: List<String>
        get() =
            personKeys.mapNotNull { key ->
                key.split("-").takeIf { it.firstOrNull() == "manager" }?.getOrNull(1)
            }
}
