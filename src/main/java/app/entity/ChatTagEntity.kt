/*
 * Describes one chat tag in a channel: its id, key, name and TagColor variant. All fields are
 * immutable and private and are read only through getters, and data-class equality compares all
 * five.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.TagColor

data class ChatTagEntity(
    private val id: String,
    private val channelId: String,
    private val key: String,
    private val name: String,
    private val colorVariant: TagColor,
) {
    fun getChannelId(): String {
        return channelId
    }

    fun getColorVariant(): TagColor {
        return colorVariant
    }

    fun getId(): String {
        return id
    }

    fun getKey(): String {
        return key
    }

    fun getName(): String {
        return name
    }
}
