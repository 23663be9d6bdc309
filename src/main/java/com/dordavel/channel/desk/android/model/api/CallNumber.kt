/*
 * Serializable API model of a call number with its routing target and extra numbers, plus a
 * connection flag that is true only for the Connected or Available states.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class CallNumber(
    val id: String,
    val state: RepresentativeNumberConnectedState,
    val createdAt: Long,
    val updatedAt: Long,
    val default: Boolean,
    val primaryNumber: String,
    val routingTargetType: RoutingTargetType? = null,
    val routingTargetId: String? = null,
    val representativeNumber: String? = null,
    val tollFreeNumber: String? = null
) {
    val isRepresentativeNumberConnected: Boolean = state == RepresentativeNumberConnectedState.Connected ||
        state == RepresentativeNumberConnectedState.Available
}
