/*
 * What the create-group presenter reads from its screen besides the manager selector's list
 * calls: the group's title, scope ("public" or "private"), description and icon for the request,
 * and the callback once the group exists.
 */
package contract

import items.contract.ListScreenView

interface CreateGroupView : ListScreenView {
    fun getGroupTitle(): String
    fun getGroupScope(): String
    fun getGroupDescription(): String?
    fun getGroupIcon(): String?
    fun onGroupCreated(chatId: String?)
}
