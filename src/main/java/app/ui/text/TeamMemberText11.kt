/*
 * Exposes a teamMember TextRes built by default from ResourceIds.teamMemberText11.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText11(val teamMember: TextRes = TextRes(ResourceIds.teamMemberText11))
