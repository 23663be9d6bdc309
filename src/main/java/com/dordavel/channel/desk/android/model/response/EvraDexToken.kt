/*
 * Serializable wrapper holding a push token's key string.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EvraDexToken(val key: String)
