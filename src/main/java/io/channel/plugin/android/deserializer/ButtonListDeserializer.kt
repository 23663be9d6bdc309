/*
 * Turns a JSON array into a list of Button. Each element is decoded with a private Gson that holds
 * the Action factory, so Action values inside a Button are resolved by their "type" field.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.channel.desk.android.domain.model.Button
import java.lang.reflect.Type

internal class ButtonListDeserializer : JsonDeserializer<List<Button>> {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            AppCommandRuntimeTypeAdapterFactory.createActionAdapterFactory()
        )
        .create()

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Button> {
        val buttons = mutableListOf<Button>()
        // Throws if the input is not an array or an element is not an object. The outer context is
        // never used, so adapters registered only there do not apply to buttons.
        json.asJsonArray.forEach { allowedJsonElement ->
            buttons.add(
                gson.fromJson(allowedJsonElement.asJsonObject, Button::class.java)
            )
        }
        return buttons
    }
}
