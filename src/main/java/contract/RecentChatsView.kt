/*
 * What the recent chats presenter asks of its screen: refresh the list and show whether it is
 * empty.
 */
package contract

import base.BaseView2

interface RecentChatsView : BaseView2 {
    fun showRefresh()

    fun setEmptyState(empty: Boolean)
}
