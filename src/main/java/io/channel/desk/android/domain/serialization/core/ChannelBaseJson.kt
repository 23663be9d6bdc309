/*
 * Implements JsonWrapper by sending all decoding through defaultJsonDeserializer and all encoding
 * through defaultJsonSerializer. Both Json instances are also exposed directly for callers that
 * need a Json rather than the wrapper.
 */
package io.channel.desk.android.domain.serialization.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

internal class ChannelBaseJson : JsonWrapper {
    /**
     * Exposes the polymorphic subclass registrations and their default fallbacks declared
     * alongside the shared Json configurations.
     */
    override val serializersModule = ChannelSerializersModule
    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
        defaultJsonDeserializer.decodeFromString(deserializer, string)

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = defaultJsonSerializer.encodeToString(serializer, value)

    override val jsonForDeserialize: Json
        get() = defaultJsonDeserializer

    override val jsonForSerialize: Json
        get() = defaultJsonSerializer
}
