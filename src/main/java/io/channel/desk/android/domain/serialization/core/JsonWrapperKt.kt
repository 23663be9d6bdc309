/*
 * Thin extensions that send JSON tree work to a JsonWrapper's two Json instances: decoding and
 * parsing always go through jsonForDeserialize, while encoding goes through jsonForSerialize.
 */
package io.channel.desk.android.domain.serialization.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

@PublishedApi
internal inline fun <reified T : Any> JsonWrapper.decodeFromJsonElement(jsonElement: JsonElement): T =
  jsonForDeserialize.decodeFromJsonElement<T>(jsonForDeserialize.serializersModule.serializer(), jsonElement)

/**
 * Unlike the decoder above, this looks up the serializer in the wrapper's own serializersModule
 * rather than in the module of jsonForSerialize.
 */
@PublishedApi
internal inline fun <reified T> JsonWrapper.encodeToJsonElement(value: T): JsonElement =
  jsonForSerialize.encodeToJsonElement(serializersModule.serializer(), value)

internal fun JsonWrapper.parseToJsonElement(string: String): JsonElement =
  jsonForDeserialize.parseToJsonElement(string)

internal fun <T> JsonWrapper.decodeFromJsonElement(
  deserializer: DeserializationStrategy<T>,
  element: JsonElement
): T = jsonForDeserialize.decodeFromJsonElement(deserializer, element)
