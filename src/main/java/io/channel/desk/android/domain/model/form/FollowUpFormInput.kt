/*
 * One follow-up form field decoded from JSON, where any absent property takes its default. The
 * value and options need custom serializers because their element types are not fixed.
 */
package io.channel.desk.android.domain.model.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import io.channel.desk.android.domain.model.AnyListSerializer
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.Serializable

@Serializable
data class FollowUpFormInput(
    override val label: String = "",
    override val bindingKey: String = "",
    @Serializable(NullableAnySerializer::class)
    override val value: Any? = null,
    override val type: FormInputType = FormInputType.Unknown,
    override val dataType: DataType = DataType.Unknown,
    @Serializable(AnyListSerializer::class)
    override val options: AnyList? = null
) : FormInput {
    /**
     * Always false, so no follow-up input is ever required. Having no backing field, it is left
     * out of serialization.
     */
    override val required: Boolean
        get() = false
}
