/*
 * Bundles the notice text and subtitle resources with a nested subtitled-title model for the
 * setting.
 */
package app.ui.text

import app.res.ResourceIds

class NoticeState(
    private val notice: TextRes = TextRes(ResourceIds.noticeText),
    val setting: SubtitledTitleModel = SubtitledTitleModel(),
    private val subtitle: TextRes = TextRes(ResourceIds.noticeSubtitle)
)
