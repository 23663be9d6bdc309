/*
 * Holds one decoded response of files, web pages and hits, with a next value alongside them.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Hit
import com.dordavel.channel.desk.android.model.api.RemoteAttachmentInfo
import com.dordavel.channel.desk.android.model.api.WebPageInfo
import kotlinx.serialization.Serializable

/**
 * Each field is nullable, so a null list is distinct from an empty one.
 */
@Serializable
data class ClipResponse(
    val next: String?,
    val files: List<RemoteAttachmentInfo>?,
    val webPages: List<WebPageInfo>?,
    val hits: List<Hit>?,
)
