package io.channel.desk.android.domain.model.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import io.channel.desk.android.domain.model.AnyListSerializer
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

/**
 * [FormInput] for call interaction.
 */
@Serializable
data class CallFormInput(
    override val label: String = "",
    override val bindingKey: String? = null,
    @Serializable(with = NullableAnySerializer::class) override val value: Any? = null,
    override val type: FormInputType = FormInputType.Unknown,
    override val dataType: DataType = DataType.Unknown,
    override val required: Boolean = false,
    @Serializable(with = AnyListSerializer::class) override val options: AnyList? = null,
    @Serializable(with = RemoteAttachmentDeserializer::class) val labelFile: RemoteAttachment? = null,
    @Suppress("unused") val audioType: CallFormInputAudioType = CallFormInputAudioType.Text,
) : FormInput
