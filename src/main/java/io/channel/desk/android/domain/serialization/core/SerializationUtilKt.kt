/*
 * Public helpers that turn strings and JSON trees into typed values and back through one shared,
 * lazily built JsonWrapper. Each reified function looks up the serializer for its type argument in
 * the wrapper's module and hands it to the wrapper or to one of its two Json instances. The plain
 * variants let decode and encode errors escape. The OrNull and OrEmpty variants wrap the call in
 * runCatching and turn any failure into null, an empty string or JsonNull.
 */
package io.channel.desk.android.domain.serialization.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

inline fun <reified T : Any> deserializeJson(jsonString: String): T =
  channelJson.decodeFromString(channelJson.serializersModule.serializer<T>(), jsonString)

inline fun <reified T : Any> deserializeJsonElement(value: JsonElement): T {
  return channelJson.jsonForDeserialize.decodeFromJsonElement(
    channelJson.jsonForDeserialize.serializersModule.serializer<T>(),
    value
  )
}

/**
 * Built on first access and then reused by every helper here and by the serializers that import
 * it.
 */
@PublishedApi internal val channelJson: JsonWrapper by lazy { ChannelBaseJson() }

/**
 * Throws IllegalStateException both when the key is missing and when its value fails to decode,
 * e.g. decode<Int>("a") on {"a":"x"} throws.
 */
inline fun <reified T : Any> JsonObject.decode(element: String): T =
  get(element)?.let { el ->
    runCatching {
      channelJson.jsonForDeserialize.decodeFromJsonElement<T>(
        channelJson.jsonForDeserialize.serializersModule.serializer<T>(),
        el
      )
    }
      .getOrNull()
  }
    ?: throw IllegalStateException("JsonObject need element $element")

/**
 * Returns null for a missing key and for a value that fails to decode as T.
 */
inline fun <reified T : Any> JsonObject.decodeOrNull(key: String): T? =
  get(key)?.let { el ->
    runCatching {
      channelJson.jsonForDeserialize.decodeFromJsonElement<T>(
        channelJson.jsonForDeserialize.serializersModule.serializer<T>(),
        el
      )
    }
      .getOrNull()
  }

inline fun <reified T : Any> deserializeJsonElementOrNull(value: JsonElement): T? {
  return runCatching {
    channelJson.jsonForDeserialize.decodeFromJsonElement(
      channelJson.jsonForDeserialize.serializersModule.serializer<T>(),
      value
    )
  }
    .getOrNull()
}

inline fun <reified T : Any> deserializeJsonOrNull(jsonString: String?): T? {
  return if (jsonString == null) null
  else
    runCatching {
      channelJson.decodeFromString(channelJson.serializersModule.serializer<T>(), jsonString)
    }
      .getOrNull()
}

internal fun <T : Any> deserializeJson(deserializer: DeserializationStrategy<T?>, string: String): T? =
    channelJson.decodeFromString(deserializer, string)

inline fun <reified T> T.serialize(): String =
  channelJson.encodeToString(channelJson.serializersModule.serializer<T>(), this)

inline fun <reified T> serializeJson(entity: T): String =
  channelJson.encodeToString(channelJson.serializersModule.serializer<T>(), entity)

/**
 * JsonNull stands for both a null input and an encoding failure, so callers cannot tell the two
 * apart.
 */
inline fun <reified T : Any?> serializeJsonElementOrJsonNull(value: T?): JsonElement {
  if (value == null) return JsonNull
  return runCatching {
      channelJson.jsonForSerialize.encodeToJsonElement(
        channelJson.serializersModule.serializer<T>(),
        value
      )
    }
    .getOrNull()
    ?: JsonNull
}

inline fun <reified T : Any?> serializeJsonOrEmpty(entity: T?): String {
  if (entity == null) return ""
  return serializeJsonOrNull(entity) ?: ""
}

inline fun <reified T : Any?> serializeJsonOrNull(entity: T?): String? {
  if (entity == null) return null
  return runCatching {
      channelJson.encodeToString(channelJson.serializersModule.serializer<T>(), entity)
    }
    .getOrNull()
}
