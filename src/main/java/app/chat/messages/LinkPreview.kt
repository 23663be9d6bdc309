/*
 * Builds a link preview from a domain WebPage and returns null when the page or its URL is
 * missing. The thumbnail comes from PreviewThumbnail.fromWebPage, and the YouTube id is taken from
 * the URL through DeepLinkUtils.
 */
package app.chat.messages

import app.util2.DeepLinkUtils
import io.channel.desk.android.domain.model.WebPage

class LinkPreview(
    val id: String,
    val url: String,
    val previewData: PreviewThumbnail?,
    val title: String?,
    val description: String?,
    val logo: String?,
    val name: String?,
    val youtubeId: String?,
) {
    companion object Factory {
        fun fromWebPage(webPage: WebPage?): LinkPreview? {
            // The safe call makes url null when webPage is null, so the single check below covers
            // both cases and smart-casts both values.
            val url = webPage?.url
            return if (
                webPage == null ||
                    url == null
            ) {
                null
            } else {
                LinkPreview(
                    webPage.id,
                    url,
                    PreviewThumbnail.fromWebPage(webPage),
                    webPage.title,
                    webPage.description,
                    webPage.logo,
                    webPage.name,
                    DeepLinkUtils.extractYoutubeId(url)
                )
            }
        }
    }
}
