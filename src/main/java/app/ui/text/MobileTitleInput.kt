/*
 * Combines a private NoticeWithSubtitle and a private MobileTeamMemberState, each built with its
 * defaults.
 */
package app.ui.text

class MobileTitleInput(
    private val mobile: NoticeWithSubtitle = NoticeWithSubtitle(),
    private val title: MobileTeamMemberState = MobileTeamMemberState()
)
