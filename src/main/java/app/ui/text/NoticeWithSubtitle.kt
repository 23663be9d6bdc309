/*
 * NoticeWithSubtitle privately keeps a TeamMemberHolder2 notice and a subtitle TextRes, and both
 * have defaults.
 */
package app.ui.text

import app.res.ResourceIds

class NoticeWithSubtitle(
        private val notice: TeamMemberHolder2 = app.ui.text.TeamMemberHolder2(),
        private val subtitle: TextRes = TextRes(ResourceIds.noticeWithSubtitleSubtitle))
