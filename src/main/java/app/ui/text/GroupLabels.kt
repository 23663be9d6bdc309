/*
 * Labels for group visibility: a nested all-group set, plus private and public texts.
 */
package app.ui.text

import app.res.ResourceIds

class GroupLabels(
    val allGroup: TeamMemberLabel5 = TeamMemberLabel5(),
    val privateGroup: TextRes = TextRes(ResourceIds.privateGroup),
    val publicGroup: TextRes = TextRes(ResourceIds.publicGroup)
)
