/*
 * Pairs the copy-URL and external-browser action texts from the ui_short_links strings.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class CopyUrlActions(
    val copyUrl: TextRes = TextRes(R.string.ui_short_links_copy_url),
    val externalBrowser: TextRes = TextRes(R.string.ui_short_links_external_browser)
)
