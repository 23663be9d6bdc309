/*
 * Converts between JsonElement trees and plain Kotlin values, recursing into nested elements:
 * objects become maps, arrays become lists, and primitives become strings, booleans, null or
 * numbers. Anything it cannot map throws.
 */
package io.channel.desk.android.domain.serialization.serializer


import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private fun JsonPrimitive.toAnyOrNull(): Any? {
  val content = content

  // Quoted values stay Strings even if they look numeric; unquoted ones are matched against the
  // literals, then as Int, Long and Double in order, and the first non-null result wins.
  return when (isString) {
    true -> content
    false -> when {
      content == "null" -> null
      content == "true" -> true
      content == "false" -> false
      content.toIntOrNull() != null -> content.toIntOrNull()
      content.toLongOrNull() != null -> content.toLongOrNull()
      content.toDoubleOrNull() != null -> content.toDoubleOrNull()
      else -> error("JsonPrimitive($this) cannot cast Any? type.")
    }
  }
}

/**
 * Maps become objects with keys taken from toString, so keys that print alike collide and the last
 * one wins; unsupported types throw.
 */
fun Any?.toJsonElement(): JsonElement =
  when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.toJsonElement() })
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    else -> error("Any?($this) cannot cast JsonElement type.")
  }

internal fun JsonElement.toAnyOrNull(): Any? {
  return when (this) {
    is JsonNull -> null
    is JsonPrimitive -> toAnyOrNull()
    is JsonObject -> mapValues { it.value.toAnyOrNull() }
    is JsonArray -> map { it.toAnyOrNull() }
  }
}
