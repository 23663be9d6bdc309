/*
 * Models a named message macro that belongs to a channel; its encoding and decoding go through
 * MacroSerializer instead of generated per-field serialization.
 */
package com.dordavel.channel.desk.android.model.api

import app.chat.codec.MacroSerializer
import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import kotlinx.serialization.Serializable

/**
 * The id defaults to an empty string when not supplied; name, message and messagePayload may all
 * be null.
 */
@Serializable(with = MacroSerializer::class)
data class Macro(
    override val id: String = "",
    override val channelId: String,
    val name: String?,
    val message: MacroMessage?,
    val messagePayload: AnyMap?,
) : Entity, ChannelEntity {
    /**
     * Holds message as an untyped AnyMap through AnyMapSerializer, whereas Macro keeps a typed
     * MacroMessage and a separate messagePayload.
     */
    @Serializable
    internal data class Surrogate(
        val id: String = "",
        val channelId: String,
        val name: String?,
        @Serializable(with = AnyMapSerializer::class)
        val message: AnyMap?,
    )
}

/*
 * Calls parsePlainText on each non-null message and returns nothing; in the parallel branch the
 * calls run in no fixed order.
 */
/**
 * Parses each macro's message into plain text, using a parallel stream for lists of more than one item.
 */
fun List<Macro>.convertMessagePlainText() {
    // Zero or one item skips stream setup.
    if (this.size <= 1) {
        forEach { it.message?.parsePlainText() }
    } else {
        parallelStream().forEach { it.message?.parsePlainText() }
    }
}
