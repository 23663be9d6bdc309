/*
 * Describes one field of a custom form. Every property has a default, so JSON with absent keys
 * still decodes.
 */
package io.channel.desk.android.domain.model.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import io.channel.desk.android.domain.model.AnyListSerializer
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.Serializable

/**
 * The value and options fields take arbitrary JSON shapes, so they are decoded by
 * NullableAnySerializer and AnyListSerializer instead of a fixed type. When type or dataType is
 * absent, it falls back to Unknown.
 */
@Serializable
data class CustomFormInput(
    override val label: String = "",
    override val bindingKey: String? = null,
    @Serializable(with = NullableAnySerializer::class)
    override val value: Any? = null,
    override val type: FormInputType = FormInputType.Unknown,
    override val dataType: DataType = DataType.Unknown,
    override val required: Boolean = false,
    @Serializable(with = AnyListSerializer::class)
    override val options: AnyList? = null
) : FormInput
