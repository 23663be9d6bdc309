/*
 * Reads the id of a YouTube video from its link: the v parameter of a watch link, or the path of a
 * youtu.be, embed or shorts link; null for any other link.
 */
package io.channel.plugin.android.util

import android.net.Uri

object UrlUtils {

    @JvmStatic
    fun getYouTubeVideoId(url: String?): String? {
        val uri = url?.let { Uri.parse(it) } ?: return null
        val host = uri.host?.removePrefix("www.")?.removePrefix("m.") ?: return null
        val segments = uri.pathSegments
        val id = when {
            host == "youtu.be" -> segments.firstOrNull()
            host.endsWith("youtube.com") && segments.firstOrNull() == "watch" -> uri.getQueryParameter("v")
            host.endsWith("youtube.com") && segments.size >= 2 && segments[0] in setOf("embed", "shorts", "v") -> segments[1]
            else -> null
        }
        return id?.takeIf { it.isNotBlank() }
    }
}
