/*
 * Collects item list labels, mixing plain TextRes entries for empty, header, placeholder and order
 * wording with nested footer and item description groups. Every property is private and fixed at
 * construction, and each argument left out gets its own new default.
 */
package app.ui.text

import app.res.ResourceIds

class ItemLabels(
    private val empty: TextRes = TextRes(ResourceIds.itemLabelsEmpty),
    private val footer: TeamMemberPrompt2 = TeamMemberPrompt2(),
    private val header: TextRes = TextRes(ResourceIds.itemLabelsHeader),
    private val itemDescription: AutoAssignSettings = AutoAssignSettings(),
    private val oldCreateOrder: TextRes = TextRes(ResourceIds.itemLabelsOldCreateOrder),
    private val placeholder: TextRes = TextRes(ResourceIds.itemLabelsPlaceholder),
    private val preOrder: TextRes = TextRes(ResourceIds.itemLabelsPreOrder),
    private val teamMembersManyOrder: TextRes = TextRes(ResourceIds.itemLabelsTeamMembersManyOrder)
)
