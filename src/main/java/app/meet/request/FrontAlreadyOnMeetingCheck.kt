/*
 * Front meet step: check whether a meet is already running, else create the meet.
 */
package app.meet.request

data class FrontAlreadyOnMeetingCheck(override val requestEntry: MeetRequest2.MeetEntry) : MeetRequest2
