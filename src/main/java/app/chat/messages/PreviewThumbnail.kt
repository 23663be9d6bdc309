/*
 * The thumbnail of a link preview: the image URL built from the page's bucket and preview key,
 * and the size the page gives it. fromWebPage gives null when the page has no complete thumbnail.
 */
package app.chat.messages

import com.dordavel.channel.desk.android.model.api.webPagePreviewUrl
import io.channel.desk.android.domain.model.WebPage

data class PreviewThumbnail(
    val url: String,
    val width: Int,
    val height: Int,
) {
    companion object {
        fun fromWebPage(webPage: WebPage): PreviewThumbnail? {
            val url = webPage.webPagePreviewUrl
            val width = webPage.width
            val height = webPage.height
            return if (url == null || width == null || height == null) {
                null
            } else {
                PreviewThumbnail(url, width, height)
            }
        }
    }
}
