/*
 * Resolves an emoji's image URL. A custom emoji supplies its own imageUrl, which may be null. Any
 * other emoji has its name UTF-8 URL-encoded and substituted into the fixed image path.
 */
package com.dordavel.channel.desk.android.model.entity

import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.CustomEmoji

import java.net.URLEncoder

val EmojiEntity.emojiEntityUrl: String?
    get() = when (this) {
        is CustomEmoji -> this.imageUrl
        else -> URLEncoder.encode(this.name, "UTF-8")
            .let { encodedEmojiName ->
                EMOJI_IMAGE_URL.replace("%s", encodedEmojiName)
            }
    }

private const val EMOJI_IMAGE_URL = "https://cf.channel.io/asset/emoji/images/80/%s.png"
