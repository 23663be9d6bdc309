/*
 * Is itself a TextRes for the not-use item and also carries a nested not-use label.
 */
package app.ui.text

import app.res.ResourceIds

class NotUseItem(
    val notUse: TextRes = TextRes(id = ResourceIds.not_use_item_not_use),
) : TextRes(id = ResourceIds.not_use_item)
