/*
 * TeamMemberText3 exposes one teamMember TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText3(val teamMember: TextRes = TextRes(ResourceIds.teamMemberText3TeamMember))
