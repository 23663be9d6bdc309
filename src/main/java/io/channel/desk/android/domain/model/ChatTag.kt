/*
 * Models a channel tag whose slash-separated key forms a hierarchy. The path properties split the
 * key, and display names come from name instead. Instances sort by walking the key segments in
 * order.
 */
package io.channel.desk.android.domain.model

import app.compare.ComparisonUtils
import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.TagColor
import kotlinx.serialization.Serializable
import kotlin.math.max

@Serializable
class ChatTag(
    override var id: String,
    override var channelId: String,
    var key: String = "",
    var name: String = "",
    var colorVariant: TagColor = TagColor.Normal,
) : Entity,
    ChannelEntity,
    Comparable<ChatTag> {
    /**
     * The key is re-split on every access. An empty key gives one empty node.
     */
    val keyNodes: List<String>
        get() = key.split("/")

    /**
     * Taken from name, not key, so display text can differ from the key segments.
     */
    val lastName: String
        get() = name.split("/").last()

    /**
     * "a/b/c" gives 2, and a single-node key gives 0.
     */
    val depth: Int
        get() = keyNodes.size - 1

    /**
     * Null for a root tag. For "a/b/c" this yields "a/b".
     */
    val parent: String?
        get() =
            keyNodes
                .takeIf { it.size > 1 }
                ?.subList(0, keyNodes.size - 1)
                ?.joinToString("/")

    /**
     * A nested tag whose name is "a/b" shows "/b".
     */
    val simpleName: String
        get() =
            if (depth == 0) {
                lastName
            } else {
                "/$lastName"
            }

    // Cumulative key paths of the ancestors, root first (e.g. "a", "a/b" for "a/b/c").
    val ancestors: List<String>
        get() {
            // Root keys, including an empty key, have no ancestors.
            if (keyNodes.size <= 1) return emptyList()
            return keyNodes
                .subList(1, keyNodes.size - 1)
                .fold(listOf(keyNodes[0])) { acc, e -> acc + "${acc.last()}/$e" }
        }

    /**
     * When one key is a prefix of the other, the shorter one sorts first, so "a" comes before
     * "a/b".
     */
    override fun compareTo(other: ChatTag): Int {
        val max = max(keyNodes.size, other.keyNodes.size)

        for (i in 0 until max) {
            if (i >= keyNodes.size) {
                return -1
            } else if (i >= other.keyNodes.size) {
                return 1
            }

            ComparisonUtils.compareStrings(keyNodes[i], other.keyNodes[i]).let {
                if (it != 0) {
                    return it
                }
            }
        }

        return 0
    }
}
