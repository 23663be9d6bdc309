/*
 * Turns a per-item content type function into the index-based lambda that lazy list items take;
 * the index must lie within the captured list.
 */
package app.userchat.list

import app.chat.state2.UserChatItemState

internal class ItemContentTypeMapper(val keyMapper: (UserChatItemState) -> Any?, val items: List<UserChatItemState>) : (Int) -> Any? {
    fun contentTypeAt(index: Int) : Any? {
        return keyMapper(items[index])
    }

    override fun invoke(index: Int): Any? {
        return contentTypeAt(index)
    }
}
