/*
 * Serializable Entity whose id comes from overriding Entity's id, plus a medium type string.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.Entity

import kotlinx.serialization.Serializable

@Serializable
data class AppMessenger(
    override val id: String,
    val mediumType: String
): Entity
