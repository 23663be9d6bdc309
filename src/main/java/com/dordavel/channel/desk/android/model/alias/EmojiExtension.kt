/*
 * Builds an emoji image URL by URL-encoding the receiver (UTF-8) into a fixed path.
 */
package com.dordavel.channel.desk.android.model.alias

import java.net.URLEncoder

fun String.toEmojiUrl(): String {
    return "https://cf.channel.io/asset/emoji/images/80/%s.png".replace("%s", URLEncoder.encode(this, "UTF-8"))
}
