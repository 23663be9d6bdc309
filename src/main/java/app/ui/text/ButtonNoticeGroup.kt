/*
 * Keeps the button, notice, subtitle and webview texts, all private, each defaulting to its own
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonNoticeGroup(
    private val button: TextRes = TextRes(ResourceIds.buttonNoticeGroupButton),
    private val notice: TextRes = TextRes(ResourceIds.buttonNoticeGroupNotice),
    private val subtitle: TextRes = TextRes(ResourceIds.buttonNoticeGroupSubtitle),
    private val webview: TextRes = TextRes(ResourceIds.buttonNoticeGroupWebview),
)
