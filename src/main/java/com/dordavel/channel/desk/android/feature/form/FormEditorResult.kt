/*
 * Carries one edited form input as a serializable value and turns it into a CustomFormInput.
 */
package com.dordavel.channel.desk.android.feature.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import io.channel.desk.android.domain.model.AnyListSerializer
import io.channel.desk.android.domain.model.form.CustomFormInput
import kotlinx.serialization.Serializable

/**
 * The options list is serialized through AnyListSerializer, named on the field itself.
 */
@Serializable
data class FormEditorResult(
    val index: Int,
    val label: String,
    val bindingKey: String?,
    val dataType: DataType,
    val type: FormInputType,
    val required: Boolean,
    @Serializable(with = AnyListSerializer::class)
    val options: AnyList?,
) {

    fun toCustomFormInput(): CustomFormInput {
        // Arguments are positional, so their order must follow the CustomFormInput constructor;
        // type comes before dataType here, unlike the field order. The third argument is always
        // null, and index is not passed on.
        return CustomFormInput(
            label,
            bindingKey,
            null,
            type,
            dataType,
            required,
            options,
        )
    }

}
