/*
 * Serializable form input whose untyped value and options use custom serializers, because kotlinx
 * serialization has no built-in serializer for Any. Every field has a default, so JSON with
 * missing keys still decodes.
 */
package io.channel.desk.android.domain.model.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import io.channel.desk.android.domain.model.AnyListSerializer
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.Serializable

/**
 * Absent type and dataType decode as Unknown, and an absent label decodes as an empty string, so
 * these fields stay non-null.
 */
@Serializable
data class DefaultFormInput(
    override val label: String = "",
    override val bindingKey: String? = null,
    @Serializable(with = NullableAnySerializer::class)
    override val value: Any? = null,
    override val type: FormInputType = FormInputType.Unknown,
    override val dataType: DataType = DataType.Unknown,
    override val required: Boolean = false,
    @Serializable(with = AnyListSerializer::class)
    override val options: AnyList? = null,
) : FormInput
