/*
 * What a message meant for a chat's list of rows: it updated a row already there, it is newer than
 * the newest chat message row, or neither (older, or no chat message row to compare with).
 */
package io.channel.plugin.android.feature.chat.enumerate

enum class MessageItemUpdateResult {
    NEWEST,
    UPDATED,
    OUTDATED,
}
