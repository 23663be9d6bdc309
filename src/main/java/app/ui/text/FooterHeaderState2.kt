/*
 * Combines a public header text with private footer, item description and no-team parts, each of
 * which defaults independently.
 */
package app.ui.text

import app.res.ResourceIds

class FooterHeaderState2(private val footer: TeamMemberItem = TeamMemberItem(), val header: TextRes = TextRes(ResourceIds.footerHeaderHeader), private val itemDescription: AutoAssignText = AutoAssignText(), private val noTeam: TextRes = TextRes(ResourceIds.noTeam))
