/*
 * Bundles the button, notice and subtitle texts, each defaulting to a separate resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class ButtonNoticeSubtitle(
    val button: TextResource = TextResource(ResourceIds.buttonNoticeSubtitleButton),
    val notice: TextResource = TextResource(ResourceIds.buttonNoticeSubtitleNotice),
    val subtitle: TextResource = TextResource(ResourceIds.buttonNoticeSubtitleSubtitle),
)
