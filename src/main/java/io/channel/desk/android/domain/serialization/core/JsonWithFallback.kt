/*
 * Decodes JSON leniently when plain decoding fails. It delegates everything to the wrapped
 * JsonWrapper and only adds work after a failed decodeFromString. On failure it reports the error,
 * parses the raw string into a JsonElement, and walks that tree against the deserializer's
 * descriptor. The walk replaces unreadable or missing required values with defaults and drops bad
 * optional fields and bad list or map entries. It then decodes the repaired tree.
 * getFilledDefaultResult dispatches by descriptor kind to the handle* methods, which recurse back
 * into it. Each level reports Success, Default or Skip so the caller can decide to keep,
 * substitute or drop.
 */
package io.channel.desk.android.domain.serialization.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.modules.SerializersModule

/**
 * Json 타입이 바뀌어 값을 해석할 수 없는 경우,
 * 기본값을 채운 JsonElement로 복호화를 다시 시도
 */
public class JsonWithFallback(private val json: JsonWrapper, private val onDecodeRawStringFailure: (Throwable) -> Unit, private val isDebug: Boolean = false) : JsonWrapper {

    /**
     * All three properties read through to the wrapped instance, so configuration and the
     * serializers module are always the same as the delegate's.
     */
    override val jsonForDeserialize: Json
        get() = json.jsonForDeserialize

    override val jsonForSerialize: Json
        get() = json.jsonForSerialize

    override val serializersModule: SerializersModule
        get() = json.serializersModule

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<out T>, string: String): T =
        runCatching {
            // The fast path is a plain decode; the repair walk runs only when this throws.
            json.decodeFromString(deserializer, string)
        }.onFailure {
            // In debug mode this rethrows from inside onFailure, so the exception leaves
            // decodeFromString and neither the callback nor the fallback runs.
            handleJsonParseError(it)
            // The callback receives the original decode error, before any repair is attempted.
            onDecodeRawStringFailure(it)
        }.getOrElse {
            val jsonElement = json.parseToJsonElement(string)
            // The top-level call uses skipOnFailure = false. A Default result is still decoded,
            // because it is a repaired tree rather than a rejection.
            val newJsonElement = when (val result = getFilledDefaultResult(deserializer.descriptor, jsonElement)) {
                is FilledDefaultResult.Success -> result.value
                is FilledDefaultResult.Default -> result.value
                // 최상위에서 Skip을 반환받을 수 없음. 일어날 수 없는 케이스
                FilledDefaultResult.Skip -> JsonObject(emptyMap())
            }
            // Exceptions from this second decode are not caught here and propagate to the caller.
            json.decodeFromJsonElement(deserializer, newJsonElement)
        }

    override fun <T> encodeToString(serializer: SerializationStrategy<in T>, value: T): String =
        json.encodeToString(serializer, value)

    /**
     * Success means the value was usable as-is, possibly with bad optional fields removed. Default
     * means a substitute value was filled in, or a structure contains one. Skip tells the caller
     * to drop the value, and it only arises beneath a call made with skipOnFailure = true.
     */
    sealed interface FilledDefaultResult {
        class Success(val value: JsonElement) : FilledDefaultResult
        class Default(val value: JsonElement) : FilledDefaultResult
        data object Skip : FilledDefaultResult
    }

    @Suppress("NAME_SHADOWING")
    private fun getFilledDefaultResult(descriptor: SerialDescriptor, jsonElement: JsonElement?, skipOnFailure: Boolean = false): FilledDefaultResult = if (jsonElement is JsonNull && descriptor.isNullable) FilledDefaultResult.Success(JsonNull) else when (descriptor.kind) {
        // Open polymorphic descriptors are walked like classes, over whatever elements the
        // descriptor declares.
        StructureKind.CLASS,
        StructureKind.OBJECT,
        PolymorphicKind.OPEN,
        -> {
            handleStructure(descriptor, jsonElement, skipOnFailure)
        }
        StructureKind.LIST -> {
            handleList(descriptor, jsonElement, skipOnFailure)
        }
        StructureKind.MAP -> {
            handleMap(descriptor, jsonElement, skipOnFailure)
        }
        SerialKind.ENUM -> {
            handleEnum(descriptor, jsonElement, skipOnFailure)
        }
        SerialKind.CONTEXTUAL -> {
            // Contextual values cannot be checked without their serializer, so they pass through
            // untouched and a missing value becomes JsonNull.
            FilledDefaultResult.Success(jsonElement ?: JsonNull)
        }
        PrimitiveKind.BOOLEAN -> {
            val value = (jsonElement as? JsonPrimitive)?.booleanOrNull
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(false))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.BYTE -> {
            // Integral kinds parse the primitive's content text. For example, content "300"
            // overflows toByteOrNull and becomes Default 0, while string "12" for an Int becomes
            // Success with the number 12. JsonNull's content "null" also fails to parse.
            val value = (jsonElement as? JsonPrimitive)?.content?.toByteOrNull()
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(0))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.SHORT -> {
            val value = (jsonElement as? JsonPrimitive)?.content?.toShortOrNull()
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(0))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.INT -> {
            val value = (jsonElement as? JsonPrimitive)?.content?.toIntOrNull()
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(0))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.LONG -> {
            val value = (jsonElement as? JsonPrimitive)?.longOrNull
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(0))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.FLOAT -> {
            // Out-of-range text such as "1e40" parses to Infinity and is rejected here, giving
            // Default 0.0f. A null result passes the takeIf unchanged.
            val value = (jsonElement as? JsonPrimitive)?.content?.toFloatOrNull()
                .takeIf { it != Float.POSITIVE_INFINITY && it != Float.NEGATIVE_INFINITY }
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(0.0f))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.DOUBLE -> {
            val value = (jsonElement as? JsonPrimitive)?.doubleOrNull
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(0.0))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PrimitiveKind.CHAR -> {
            // Only a one-character JSON string is accepted, so "ab" or the number 7 falls back to
            // a single space.
            val value = if (jsonElement is JsonPrimitive && jsonElement.isString && jsonElement.content.length == 1) {
                jsonElement.content
            } else {
                null
            }?.firstOrNull()

            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(" "))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value.toString()))
            }
        }
        PrimitiveKind.STRING -> {
            // Only quoted strings count, so a number such as 5 or JsonNull becomes Default ""
            // rather than being stringified.
            val value = if (jsonElement is JsonPrimitive && jsonElement.isString) {
                jsonElement.content
            } else {
                null
            }
            if (value == null) {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(""))
                }
            } else {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
        PolymorphicKind.SEALED -> {
            // Sealed values are handled without skipOnFailure, so they never produce Skip
            // themselves.
            handleSealed(descriptor, jsonElement)
        }
    }

    private fun handleEnum(descriptor: SerialDescriptor, jsonElement: JsonElement?, skipOnFailure: Boolean = false): FilledDefaultResult {
        // Matching is an exact, case-sensitive comparison against the enum's serial names.
        val elements = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }
        val value = if (jsonElement is JsonPrimitive) {
            elements.firstOrNull { it == jsonElement.jsonPrimitive.content }
        } else {
            null
        }

        // The fallback is the "_Unknown" entry when declared, otherwise the last entry. An enum
        // with no entries falls back to "".
        val defaultValue = if (elements.contains("_Unknown")) {
            "_Unknown"
        } else {
            elements.lastOrNull().orEmpty()
        }

        return when (value) {
            null -> {
                if (skipOnFailure) {
                    FilledDefaultResult.Skip
                } else {
                    FilledDefaultResult.Default(value = JsonPrimitive(defaultValue))
                }
            }
            else -> {
                FilledDefaultResult.Success(value = JsonPrimitive(value))
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun handleStructure(descriptor: SerialDescriptor, jsonElement: JsonElement?, skipOnFailure: Boolean = false): FilledDefaultResult {
        // Without skipOnFailure, a non-object input is rebuilt from an empty map and the whole
        // result is marked Default.
        val jsonObject = (jsonElement as? JsonObject)
        if (jsonObject == null && skipOnFailure) {
            return FilledDefaultResult.Skip
        }
        var newIsDefault = false
        // Copying the map keeps the parsed tree unmodified. Keys not declared in the descriptor
        // are carried over as they are.
        val newJsonMap = jsonObject?.toMutableMap()
            ?: let {
                newIsDefault = true
                mutableMapOf()
            }

        repeat(descriptor.elementsCount) { index ->
            val elementName = descriptor.getElementName(index)
            val elementDescriptor = descriptor.getElementDescriptor(index)
            val isElementOptional = descriptor.isElementOptional(index)

            val elementJson = newJsonMap[elementName]
            // An absent key and an explicit JSON null are both treated as missing.
            val elementJsonIsMissing = elementJson == null || elementJson is JsonNull

            // 값이 있는 경우, 해석 불가능하면 optional 필드는 제거
            if (!elementJsonIsMissing) {
                when (val result = getFilledDefaultResult(elementDescriptor, elementJson, skipOnFailure)) {
                    is FilledDefaultResult.Success -> {
                        newJsonMap[elementName] = result.value
                    }
                    FilledDefaultResult.Skip -> {
                        // Removing an optional field lets the decoder use the property's declared
                        // default instead of the bad value.
                        if (isElementOptional) {
                            newJsonMap.remove(elementName)
                        } else {
                            // A required field that can only be skipped makes the whole object
                            // unusable, so Skip propagates to the enclosing list, map or field.
                            return FilledDefaultResult.Skip
                        }
                    }
                    is FilledDefaultResult.Default -> {
                        if (isElementOptional) {
                            newJsonMap.remove(elementName)
                        } else {
                            newJsonMap[elementName] = result.value
                            // Marking the object Default lets list and map callers discard it
                            // rather than keep an object with invented required values.
                            newIsDefault = true
                        }
                    }
                }
            } else {
                // 값이 없는 경우
                // optional이거나 nullable인 경우 처리하지 않고 넘어감
                // TODO: isNullSafe 도 체크해야 되나?
                if (!isElementOptional && !elementDescriptor.isNullable && !(descriptor.kind == PolymorphicKind.OPEN && elementDescriptor.kind == SerialKind.CONTEXTUAL)) {
                    when (val result = getFilledDefaultResult(elementDescriptor, elementJson, skipOnFailure)) {
                        is FilledDefaultResult.Success -> {
                            newJsonMap[elementName] = result.value
                        }
                        FilledDefaultResult.Skip -> {
                            return FilledDefaultResult.Skip
                        }
                        is FilledDefaultResult.Default -> {
                            newJsonMap[elementName] = result.value
                            newIsDefault = true
                        }
                    }
                }
            }
        }
        // The result is Default if the input was not an object or any required field was
        // substituted; otherwise it is Success.
        val newJsonObject = JsonObject(newJsonMap)
        return if (newIsDefault) {
            FilledDefaultResult.Default(newJsonObject)
        } else {
            FilledDefaultResult.Success(newJsonObject)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    private fun handleSealed(descriptor: SerialDescriptor, jsonElement: JsonElement?): FilledDefaultResult {
        when (jsonElement) {
            null -> {
                // A missing value decodes as JSON null.
                return FilledDefaultResult.Success(JsonNull)
            }
            else -> Unit
        }

        val jsonObject = (jsonElement as? JsonObject)
        // The discriminator key comes from @JsonClassDiscriminator on the sealed type, falling
        // back to "type".
        val jsonClassDiscriminator = descriptor.annotations.filterIsInstance<JsonClassDiscriminator>().firstOrNull()
        val classDiscriminator = jsonClassDiscriminator?.discriminator ?: "type"
        val type = jsonObject?.get(classDiscriminator)?.jsonPrimitive?.content
        // 판별자 값과 serialName이 같은 하위 타입을 찾음
        val targetSubclassDescriptor = descriptor.getElementDescriptor(1).elementDescriptors.firstOrNull { subclassDescriptor ->
            subclassDescriptor.serialName == type
        }
        // If the discriminator is absent or names no known subclass, the element is passed through
        // unchanged for the decoder to judge.
        return if (targetSubclassDescriptor != null && type != null) {
            // The subclass is repaired as a structure with skipOnFailure at its default of false.
            getFilledDefaultResult(targetSubclassDescriptor, jsonElement)
        } else {
            FilledDefaultResult.Success(jsonElement)
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun handleMap(descriptor: SerialDescriptor, jsonElement: JsonElement?, skipOnFailure: Boolean): FilledDefaultResult {
        // A non-object input becomes an empty map unless the caller asked to skip failures.
        val jsonObject = (jsonElement as? JsonObject) ?: return if (skipOnFailure) {
            FilledDefaultResult.Skip
        } else {
            FilledDefaultResult.Default(JsonObject(emptyMap()))
        }

        // Map descriptors expose the key type at index 0 and the value type at index 1.
        val key = descriptor.getElementDescriptor(0)
        val value = descriptor.getElementDescriptor(1)

        // Each key is wrapped as a JSON string and checked against the key type, and only its
        // content is kept. For example, key "5" passes for Int keys, while key "x" fails.
        val jsonMap = jsonObject.mapNotNull { (elementName, elementJson) ->
            when (val result = getFilledDefaultResult(key, JsonPrimitive(elementName), true)) {
                is FilledDefaultResult.Success -> (result.value as? JsonPrimitive)?.contentOrNull
                    ?.let { name ->
                        when (val elementResult = getFilledDefaultResult(value, elementJson, true)) {
                            is FilledDefaultResult.Success -> name to elementResult.value
                            // A bad value either drops just this entry or, when the caller skips
                            // on failure, returns Skip for the whole map from inside the lambda.
                            FilledDefaultResult.Skip -> {
                                if (skipOnFailure) {
                                    return FilledDefaultResult.Skip
                                } else {
                                    null
                                }
                            }
                            is FilledDefaultResult.Default -> {
                                // A defaulted value is treated as a failure too, so entries are
                                // never filled with invented values.
                                if (skipOnFailure) {
                                    return FilledDefaultResult.Skip
                                } else {
                                    null
                                }
                            }
                        }
                    }
                FilledDefaultResult.Skip -> {
                    if (skipOnFailure) {
                        return FilledDefaultResult.Skip
                    } else {
                        null
                    }
                }
                is FilledDefaultResult.Default -> {
                    if (skipOnFailure) {
                        return FilledDefaultResult.Skip
                    } else {
                        null
                    }
                }
            }
        }.toMap()
        val newJsonObject = JsonObject(jsonMap)
        // The map result is always Success, even when entries were dropped. For example,
        // {"a":1,"b":"x"} for Map<String, Int> becomes {"a":1}.
        return FilledDefaultResult.Success(newJsonObject)
    }

    private fun handleList(descriptor: SerialDescriptor, jsonElement: JsonElement?, skipOnFailure: Boolean): FilledDefaultResult {
        // A non-array input becomes an empty array unless the caller asked to skip failures.
        val jsonArray = (jsonElement as? JsonArray) ?: return (if (skipOnFailure) {
            FilledDefaultResult.Skip
        } else {
            FilledDefaultResult.Default(
                JsonArray(
                    emptyList()
                )
            )
        })

        val elements = descriptor.getElementDescriptor(0)
        val newJsonElements = jsonArray.mapNotNull {
            // Elements are checked with skipOnFailure = true, so each bad element surfaces as Skip
            // or Default instead of being repaired in place.
            when (val elementResult = getFilledDefaultResult(elements, it, true)) {
                is FilledDefaultResult.Default -> {
                    // Elements needing defaults are dropped as well. Under a skipping caller, the
                    // first bad element makes the whole list Skip.
                    if (skipOnFailure) {
                        return FilledDefaultResult.Skip
                    } else {
                        null
                    }
                }
                FilledDefaultResult.Skip -> {
                    if (skipOnFailure) {
                        return FilledDefaultResult.Skip
                    } else {
                        null
                    }
                }
                is FilledDefaultResult.Success -> elementResult.value
            }
        }
        val newJsonArray = JsonArray(newJsonElements)
        // For List<Int>, [1, "x", 3] becomes [1, 3]. The result is always Success.
        return FilledDefaultResult.Success(newJsonArray)
    }

    /**
     * 디버그 모드에서는 예외를 다시 던지고, 그 외에는 스택 트레이스만 출력함.
     */
    private fun handleJsonParseError(throwable: Throwable) {
        if (isDebug) {
            throw throwable
        } else {
            throwable.printStackTrace()
        }
    }
}
