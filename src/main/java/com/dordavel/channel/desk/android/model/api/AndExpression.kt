/*
 * Serializable list of OrExpression terms; the secondary constructor wraps a single term in a
 * list.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class AndExpression(
    val and: List<OrExpression>
) {
    constructor(and: OrExpression): this(listOf(and))
}
