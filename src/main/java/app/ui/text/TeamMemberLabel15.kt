/*
 * Keeps one private teamMember text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberLabel15(private val teamMember: TextRes = TextRes(ResourceIds.teamMemberLabel15TeamMember))
