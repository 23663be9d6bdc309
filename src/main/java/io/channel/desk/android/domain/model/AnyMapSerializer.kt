/*
 * Serializes AnyMap as a plain map from String keys to values handled by NullableAnySerializer.
 * Decoding reads the map through the delegate and wraps it. Encoding unwraps the map field and
 * writes it with the same delegate, so both directions use one shape. The delegate's descriptor is
 * reused, so a format treats AnyMap as an ordinary map.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Nullable Any 의 [Map] 자료구조의 [String] 키 값에 대한 직렬화, 역직렬화를 정의하는 [KSerializer]
 */
object AnyMapSerializer : KSerializer<AnyMap> {

    /**
     * Nullable Any 를 취급하는 [MapSerializer]
     */
    private val delegateSerializer = MapSerializer(String.serializer(), NullableAnySerializer)

    /**
     * 위임 직렬화기의 [SerialDescriptor] 를 그대로 사용합니다.
     */
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    /**
     * 해당 [decoder] 에서 타입이 [AnyMap] 인 [value] 를 역직렬화합니다.
     *
     * @param decoder 값을 역직렬화할 디코더입니다.
     * @return [descriptor] 에 포함된 [AnyMap] 객체
     * @throws SerializationException 모든 종류의 직렬화 문제가 역직렬화 형태로 전파됩니다.
     */
    override fun deserialize(decoder: Decoder): AnyMap {
        // Keys are read with the String serializer. Any exception thrown by the delegate is not
        // caught here and reaches the caller.
        return AnyMap(delegateSerializer.deserialize(decoder))
    }

    /**
     * 해당 [encoder] 에서 타입이 [AnyMap] 인 [value] 를 직렬화합니다.
     *
     * @param encoder 값을 직렬화할 인코더입니다.
     * @param value Nullable Any 의 [Map] 자료구조를 가진 [AnyMap] 인스턴스입니다.
     */
    override fun serialize(encoder: Encoder, value: AnyMap) {
        // Only the inner map is written, so the entries are not wrapped in an extra field.
        encoder.encodeSerializableValue(delegateSerializer, value.map)
    }
}
