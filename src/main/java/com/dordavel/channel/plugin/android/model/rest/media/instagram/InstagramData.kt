/*
 * One Instagram post: who posted it, its link, counts and preview (mediaType IMAGE, VIDEO or
 * CAROUSEL_ALBUM), and the media entities its pager shows.
 */
package com.dordavel.channel.plugin.android.model.rest.media.instagram

class InstagramData(
    val username: String? = null,
    val permalink: String? = null,
    val mediaType: String? = null,
    val mediaUrl: String? = null,
    val thumbnailUrl: String? = null,
    val likeCount: Long = 0L,
    val commentsCount: Long = 0L,
    val data: List<InstagramMediaEntity> = emptyList(),
)
