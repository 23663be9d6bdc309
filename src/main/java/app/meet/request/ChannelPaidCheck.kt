/*
 * Team meet step: check that the channel is paid (user chats only).
 */
package app.meet.request

data class ChannelPaidCheck(override val requestEntry: MeetRequest.RequestEntry) : MeetRequest
