/*
 * Front meet step: check that the channel is paid.
 */
package app.meet.request

data class FrontChannelPaidCheck(override val requestEntry: MeetRequest2.MeetEntry) : MeetRequest2
