/*
 * Lists how a message is displayed: plain stream, three thread roles, two meet roles.
 */
package io.channel.desk.android.domain.model

enum class MessageViewType {
    Stream,
    ThreadStream,
    ThreadBroadcasted,
    ThreadRoot,
    MeetRoot,
    MeetStream,
}
