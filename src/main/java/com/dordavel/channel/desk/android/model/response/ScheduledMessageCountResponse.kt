/*
 * Decodes a serialized response whose only field is an integer count of scheduled messages.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledMessageCountResponse(val count: Int)
