package app.ui.text

import app.res.ResourceIds

/**
 * Combines the mobile ButtonHolder texts with a team member text resource.
 */
data class MobileTeamMemberState(
  val mobile: ButtonHolder = ButtonHolder(),
  val team_member: TextRes = TextRes(ResourceIds.mobileTeamMemberTeamMember),
)
