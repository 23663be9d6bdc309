/*
 * One key/operator/values condition that serializes as a flat object; values of any type, nulls
 * included, go through a custom serializer.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.enumerate.Operator
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import quadedex.serialNameOrNull
import kotlinx.serialization.Serializable

@Serializable
data class LeafExpression(
    val values: List<
        @Serializable(with = NullableAnySerializer::class) Any?>,
    val operator: String,
    val type: DataType = DataType.Unknown,
    val key: String
) {
    /**
     * Accepts an Operator and stores only its operator string.
     */
    constructor(
        values: List<@Serializable(NullableAnySerializer::class) Any?>,
        operator: Operator,
        type: DataType,
        key: String
    ) : this(values, operator.operator, type, key)

    /**
     * Builds a plain map in which type is converted with serialNameOrNull instead of being kept as
     * the enum.
     */
    fun toMap() = mapOf(
        "values" to this.values,
        "operator" to this.operator,
        "type" to type.serialNameOrNull(),
        "key" to this.key
    )
}
