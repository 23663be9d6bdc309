/*
 * Reads and writes every enum by its serialized name (its @SerializedName, else its constant
 * name), matching without regard to case; a value no constant carries reads as null instead of
 * failing the whole response, so a server that adds a value doesn't break older plug-ins.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class EnumTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var rawType: Class<*> = type.rawType
        if (!Enum::class.java.isAssignableFrom(rawType) || rawType == Enum::class.java) {
            return null
        }
        if (!rawType.isEnum) {
            rawType = rawType.superclass
        }
        val names = rawType.enumConstants.associateBy { constant ->
            val name = (constant as Enum<*>).name
            rawType.getField(name).getAnnotation(SerializedName::class.java)?.value ?: name
        }
        @Suppress("UNCHECKED_CAST")
        return EnumTypeAdapter(names) as TypeAdapter<T>
    }

    private class EnumTypeAdapter(private val names: Map<String, Any>) : TypeAdapter<Any?>() {

        override fun write(out: JsonWriter, value: Any?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(names.entries.firstOrNull { it.value == value }?.key)
            }
        }

        override fun read(reader: JsonReader): Any? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val value = reader.nextString()
            return names.entries.firstOrNull { it.key.equals(value, ignoreCase = true) }?.value
        }
    }
}
