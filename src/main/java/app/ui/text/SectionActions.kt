/*
 * Bundles five section and chat action labels as public TextRes values; each parameter defaults
 * independently, so callers can override any subset by name.
 */
package app.ui.text

import app.res.ResourceIds

class SectionActions(
    val createSection: TextRes = TextRes(ResourceIds.createSection),
    val leaveChat: TextRes = TextRes(ResourceIds.leaveChat),
    val leaveSection: TextRes = TextRes(ResourceIds.leaveSection),
    val moveSection: TextRes = TextRes(ResourceIds.moveSection),
    val readChat: TextRes = TextRes(ResourceIds.readChat)
)
