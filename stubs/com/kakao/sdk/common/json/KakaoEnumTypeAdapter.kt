/*
 * Stand-in for the enum adapter of the Kakao SDK (not served here), written from what this app
 * calls: a Gson adapter for one enum class, written as the constant's @SerializedName value or else
 * its name, and read back from either, ignoring case; an unknown value reads as null.
 */
package com.kakao.sdk.common.json

import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class KakaoEnumTypeAdapter(enumClass: Class<*>) : TypeAdapter<Enum<*>>() {

    private val names: Map<Enum<*>, String> = enumClass.enumConstants.orEmpty().map { it as Enum<*> }
        .associateWith { constant ->
            enumClass.getField(constant.name).getAnnotation(SerializedName::class.java)?.value ?: constant.name
        }

    override fun write(out: JsonWriter, value: Enum<*>?) {
        if (value == null) out.nullValue() else out.value(names.getValue(value))
    }

    override fun read(reader: JsonReader): Enum<*>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return names.entries.firstOrNull { (constant, name) ->
            name.equals(text, ignoreCase = true) || constant.name.equals(text, ignoreCase = true)
        }?.key
    }
}
