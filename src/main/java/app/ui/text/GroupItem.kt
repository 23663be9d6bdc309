/*
 * A text resource with its own id that also carries a group object, made fresh per instance by
 * default.
 */
package app.ui.text

import app.res.ResourceIds

class GroupItem(
    val group: EmptyData = EmptyData()
) : TextRes(ResourceIds.groupItem)
