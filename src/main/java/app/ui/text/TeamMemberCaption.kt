/*
 * Exposes the team member caption text, which defaults to teamMemberCaptionTeamMember.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberCaption(val teamMember: TextRes = TextRes(ResourceIds.teamMemberCaptionTeamMember))
