/*
 * Turns a mapper over operator statuses into a lookup by list index, so an index is answered by
 * mapping the item at that position.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import app.presence.ManagerOperatorStatus

class ListItemMapperAlt(
    private val mapper: (ManagerOperatorStatus) -> Nothing?,
    private val items: List<ManagerOperatorStatus>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // An index outside the items list throws instead of returning null.
        return mapper(items[index])
    }
}
