/*
 * One-shot events of the markdown viewer: close the screen, or open a link that the document
 * holds outside the app.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer

sealed interface MarkdownViewerEvent {
    data object Close : MarkdownViewerEvent
    data class OpenLink(val url: String) : MarkdownViewerEvent
}
