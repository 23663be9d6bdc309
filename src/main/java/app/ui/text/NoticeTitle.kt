/*
 * Keeps private notice and title texts, each built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class NoticeTitle(
    private val notice: TextRes = TextRes(ResourceIds.notice),
    private val title: TextRes = TextRes(ResourceIds.noticeTitle)
)
