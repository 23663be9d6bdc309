/*
 * Acts as a TextRes for the manager-deleted item while also holding a nested TeamMemberStrings
 * group and a private unlimited label.
 */
package app.ui.text

import app.res.ResourceIds

class ManagerDeletedItem(
    val managerDeleted: TeamMemberStrings = TeamMemberStrings(),
    private val unlimited: TextRes = TextRes(id = ResourceIds.manager_deleted_item_unlimited),
) : TextRes(id = ResourceIds.manager_deleted_item)
