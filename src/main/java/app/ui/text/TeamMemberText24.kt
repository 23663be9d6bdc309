/*
 * Keeps one private team member TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TeamMemberText24(
    private val teamMember: TextRes = TextRes(Ids.teamMemberText24TeamMember),
)
