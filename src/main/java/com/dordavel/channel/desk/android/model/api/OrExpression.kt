/*
 * Wraps leaf expressions under an "or" key and converts them into nested maps.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class OrExpression(val or: List<LeafExpression>) {
    constructor(or: LeafExpression): this(listOf(or))

    fun toList(): Map<String, List<Map<String, Any?>>> {
        return mapOf("or" to or.map { it.toMap() })
    }
}
