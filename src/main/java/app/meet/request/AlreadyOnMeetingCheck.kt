/*
 * Team meet step: check whether a meet is already running, else create the meet.
 */
package app.meet.request

data class AlreadyOnMeetingCheck(override val requestEntry: MeetRequest.RequestEntry) : MeetRequest
