/*
 * Defines a StringFormat contract that also exposes separate Json instances for decoding and for
 * encoding, plus the serializers module. JsonWithFallback implements it by delegating to another
 * JsonWrapper.
 */
package io.channel.desk.android.domain.serialization.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

interface JsonWrapper : StringFormat {
    val jsonForDeserialize: Json
    val jsonForSerialize: Json
    override val serializersModule: SerializersModule
    override fun <T> decodeFromString(deserializer: DeserializationStrategy<out T>, string: String): T
    override fun <T> encodeToString(serializer: SerializationStrategy<in T>, value: T): String
}
