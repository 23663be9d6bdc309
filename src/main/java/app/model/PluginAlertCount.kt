/*
 * The plug-in's two unread counts, as the main screen and the menu show them: the unread message
 * count and the unread custom-chat count.
 */
package app.model

data class PluginAlertCount(
    val count: Int,
    val unreadCount: Int,
)
