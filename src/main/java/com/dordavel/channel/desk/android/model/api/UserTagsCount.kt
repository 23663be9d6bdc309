/*
 * Serializable holder for one integer count, handled by kotlinx.serialization.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class UserTagsCount(
    val count: Int
)
