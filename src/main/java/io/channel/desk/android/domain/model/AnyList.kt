/*
 * Wraps a list of nullable values and serializes it through AnyListSerializer as a plain list.
 * Reads go straight to the inner list.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

/**
 * Nullable Any 의 [List] 자료구조를 가진 Wrapping 클래스
 *
 * @param list Any 의 [List]
 */
@Serializable(with = AnyListSerializer::class)
data class AnyList(
    val list: List<Any?>
) : List<Any?> by list
