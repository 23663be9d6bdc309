/*
 * Serializes AnyList by handing its inner list to a list serializer built on
 * NullableAnySerializer. Each element, null included, is handled however NullableAnySerializer
 * handles it. The descriptor is taken from that delegate, so a format sees AnyList as a plain list
 * with no wrapper object. Decoding and encoding use the same delegate, so the two directions
 * match.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Nullable Any 의 [List] 에 대한 직렬화, 역직렬화를 정의하는 [KSerializer]
 */
object AnyListSerializer : KSerializer<AnyList> {

    /**
     * Nullable Any 를 취급하는 [ListSerializer]
     */
    private val delegateSerializer = ListSerializer(NullableAnySerializer)

    /**
     * 위임 직렬화기의 [SerialDescriptor] 를 그대로 사용합니다.
     */
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    /**
     * 해당 [decoder] 에서 타입이 [AnyList] 인 [value] 를 역직렬화합니다.
     *
     * @param decoder 값을 역직렬화할 디코더입니다.
     * @return [descriptor] 에 포함된 [AnyList] 객체
     * @throws SerializationException 모든 종류의 직렬화 문제가 역직렬화 형태로 전파됩니다.
     */
    override fun deserialize(decoder: Decoder): AnyList {
        // The delegate decodes the plain list first, then the list is wrapped, since AnyList adds
        // no field of its own.
        return AnyList(delegateSerializer.deserialize(decoder))
    }

    /**
     * 해당 [encoder] 에서 타입이 [AnyList] 인 [value] 를 직렬화합니다.
     */
    override fun serialize(encoder: Encoder, value: AnyList) {
        // Only value.list is written, so the output is a bare list, the same shape deserialize
        // reads back.
        encoder.encodeSerializableValue(delegateSerializer, value.list)
    }
}
