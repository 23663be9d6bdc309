/*
 * Shows the download screen for the items assigned before creation, then acts on what it reports:
 * a single downloaded file opens in the markdown viewer or an external opener, chosen by the
 * item's extension. Every outcome ends by finishing without animation.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import android.net.Uri
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerActivity
import app.activity.base.bezierThemeContent as setComposeContents
import app.extensions.withAnimation
import app.util2.FileOpener
import io.channel.desk.android.domain.model.FileType
import app.markdown.intent.MarkdownViewerIntents
import app.ui.theme.BezierTheme

class DownloadActivity : DownloadActivityBase() {
  /**
   * Must be assigned before onCreate, because the screen reads it there.
   */
  lateinit var items: ArrayList<DownloadItem>

  // Lower-cased file extension without the dot, or null when the name has none
  private fun String.normalizeExtension(): String? =
    substringAfterLast(".", "").lowercase().takeIf { it.isNotEmpty() }

  override fun onCreate(): Boolean {
    // Back presses are consumed, so leaving goes through the screen's cancel icon or the activity
    // stopping.
    onBackPressedDispatcher.addCallback(this, BackPressCallback())
    setComposeContents(backgroundColor = { BezierTheme.colors.background }) {
      DownloadScreen(
        channelId = channelId,
        items = items,
        onResult = ::handleResult,
      )
    }
    return true
  }

  private fun handleResult(results: List<DownloadResult>?) {
    // Only one plain-file result is opened; null, several results or other types just close the
    // activity.
    if (results != null && results.size == 1 && results.first().type == FileType.File) {
      val item = items.first()
      val path = results.first().uri

      val extension = item.name.normalizeExtension()

      if (MarkdownViewerActivity.isMarkdown(extension, null)) {
        MarkdownViewerIntents.newNavigator(this, channelId, managerId)
          .withAnimation(Animation.None)
          .startViewer(path, item.name)
      } else {
        // Any failure to parse or open the uri is ignored, so the activity still finishes.
        runCatching { FileOpener.openUri(this, Uri.parse(path)) }
      }
    }
    finishWithAnimation(Animation.None)
  }
}
