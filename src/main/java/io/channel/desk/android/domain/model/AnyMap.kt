/*
 * Wraps a map from String keys to nullable values and serializes it through AnyMapSerializer as a
 * plain map. Reads go straight to the inner map. Both plus overloads return a new AnyMap and leave
 * this one unchanged.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

/**
 * Nullable Any 의 [Map] 자료구조를 가진 Wrapping 클래스
 *
 * @param map [String] 와 Any 의 [Map]
 */
@Serializable(with = AnyMapSerializer::class)
data class AnyMap(
    val map: Map<String, Any?>
) {

    /**
     * Empty holds an empty map and can be used wherever no entries are needed.
     */
    companion object {
        /**
         * 비어있는 [AnyMap] 객체
         */
        val Empty = AnyMap(emptyMap())
    }

    /**
     * 키에 매핑된 값을 반환합니다.
     *
     * @param key 맵에 있는 값과 관련된 키입니다.
     * @return 주어진 선언에 대한 주어진 키에 매핑 된 값 또는 해당 선언에 대한 값이 없으면 null입니다.
     */
    operator fun get(key: String?): Any? {
        // Because the key may be null, a null key returns null, since the map's keys are non-null
        // Strings. A missing key and a key mapped to null both return null.
        return map[key]
    }

    /**
     * [get] 함수와 동일한 동작.
     *
     * @param key 맵에 있는 값과 관련된 키입니다.
     * @return 주어진 선언에 대한 주어진 키에 매핑 된 값 또는 해당 선언에 대한 값이 없으면 null입니다.
     */
    fun getValue(key: String): Any? {
        // Unlike Kotlin's Map.getValue, this returns null for a missing key instead of throwing.
        return map[key]
    }

    /**
     * 해당 [AnyMap] 에 [key]와 [value] 를 추가합니다.
     *
     * @param key   추가될 새로운 엔트리의 키
     * @param value 추가될 새로운 엔트리의 값
     * @return 새로운 [key]와 [value] 가 추가된 새로운 [AnyMap] 객체
     */
    fun plus(key: String, value: Any?): AnyMap {
        // Wraps the single pair in an AnyMap and reuses the merging plus, so an existing key gets
        // the new value.
        return plus(
            AnyMap(mapOf(key to value))
        )
    }

    /**
     * 해당 [AnyMap] 에 [anyMap] 을 더합니다.
     *
     * - 이름이 겹치는 원소의 경우 기존 있던 원소가 덮어 씌워집니다.
     *
     * @param anyMap    병합될 다른 [AnyMap] 객체
     * @return 원소가 병합된 새로운 [AnyMap] 객체
     */
    operator fun plus(anyMap: AnyMap): AnyMap {
        // The map is copied into a mutable map and the argument's entries are then put into it, so
        // the argument wins on a clash: {a=1} plus {a=2} gives {a=2}.
        return AnyMap(
            map = map
                .toMutableMap()
                .apply { putAll(anyMap.map) }
                .toMap()
        )
    }

    /**
     * Returns a read-only [Set] of all key/value pairs in this map.
     */
    val entries: Set<Map.Entry<String, Any?>>
        get() = map.entries

    /**
     * Returns the number of key/value pairs in the map.
     */
    val size: Int
        get() = map.size
}
