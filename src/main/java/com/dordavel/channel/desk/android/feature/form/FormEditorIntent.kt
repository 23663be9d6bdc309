/*
 * Describes whether the form editor should add a new input or edit an existing one, and reads
 * either case back from JSON. Decoding goes through FormEditorIntentSerializer, which checks the
 * object's keys to pick Update or Create, so the payload needs no class discriminator. Update
 * carries the input's position plus all its editable settings.
 */
package com.dordavel.channel.desk.android.feature.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import io.channel.desk.android.domain.model.AnyListSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.DeserializationStrategy

@Serializable(with = FormEditorIntent.FormEditorIntentSerializer::class)
sealed interface FormEditorIntent {
    @Serializable
    data object Create : FormEditorIntent

    @Serializable
    data class Update(
        val index: Int,
        val label: String,
        val bindingKey: String?,
        val dataType: DataType,
        val type: FormInputType,
        val required: Boolean,
        @Serializable(with = AnyListSerializer::class)
        val options: AnyList?
    ) : FormEditorIntent

    class FormEditorIntentSerializer :
        JsonContentPolymorphicSerializer<FormEditorIntent>(FormEditorIntent::class) {
        // Only an update payload carries an "index" field.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FormEditorIntent> {
            return when {
                // Any JSON object without that key, even an empty one, becomes Create; an element
                // that is not an object makes jsonObject throw.
                element.jsonObject.containsKey("index") -> Update.serializer()
                else -> Create.serializer()
            }
        }

    }
}
