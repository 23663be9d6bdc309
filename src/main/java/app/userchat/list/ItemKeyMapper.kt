/*
 * Turns a per-item key function into the index-based key lambda that lazy list items take; the
 * index must lie within the captured list.
 */
package app.userchat.list

import app.chat.state2.UserChatItemState

internal class ItemKeyMapper(val keyMapper: (UserChatItemState) -> Any, val items: List<UserChatItemState>) : (Int) -> Any {
    fun keyAt(index: Int) : Any {
        return keyMapper(items[index])
    }

    override fun invoke(index: Int): Any {
        return keyAt(index)
    }
}
