/*
 * Keeps one private team member TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TeamMemberText24(
    private val teamMember: TextRef = TextRef(Ids.teamMemberText24TeamMember),
)
