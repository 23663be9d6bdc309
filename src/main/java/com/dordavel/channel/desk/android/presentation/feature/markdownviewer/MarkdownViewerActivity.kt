/*
 * Shows a markdown viewer screen inside the Bezier theme, and offers a check for whether an
 * attachment counts as markdown, judged by its extension or its MIME type. Pressing back closes
 * the screen with no transition animation, and tapped links open through IntentBuilder.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer

import com.dordavel.channel.desk.android.enumerate.Animation
import app.activity.base.bezierThemeContent
import java.util.Locale
import app.ui.theme.BezierTheme
import app.util2.IntentBuilder

class MarkdownViewerActivity : MarkdownViewerActivityBase() {
    lateinit var fileUri: String
    lateinit var fileName: String

    companion object {
        private val markdownExtensions = setOf("md", "markdown")
        private val markdownMimeTypes = setOf("text/markdown", "text/x-markdown")

        /**
         * The extension match is exact and case-sensitive, so "MD" does not match here and falls
         * through to the MIME check. The content type is lowercased first, so "Text/Markdown"
         * matches. A null content type returns false.
         */
        fun isMarkdown(extension: String?, contentType: String?): Boolean {
            if (extension in markdownExtensions) return true
            val mime = contentType?.lowercase(Locale.ROOT) ?: return false
            return mime in markdownMimeTypes
        }
    }

    override fun onCreate(): Boolean {
        bezierThemeContent(
            backgroundColor = { BezierTheme.getColorsV3().content }
        ) {
            MarkdownViewerScreen(
                onFinish = { finishWithAnimation(Animation.None) },
                onOpenExternalUrl = { url -> IntentBuilder.openUrl(this, url) }
            )
        }
        return true
    }
}
