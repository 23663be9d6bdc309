/*
 * Holds a single chat tag from a decoded response, which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatTag
import kotlinx.serialization.Serializable

@Serializable
class ChatTagResponse(val chatTag: ChatTag?)
