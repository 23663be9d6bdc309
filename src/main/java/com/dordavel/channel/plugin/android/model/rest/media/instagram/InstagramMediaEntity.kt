/*
 * One picture or video of an Instagram post; a video has a videoUrl, a picture only an imageUrl.
 */
package com.dordavel.channel.plugin.android.model.rest.media.instagram

class InstagramMediaEntity(
    val id: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
)
