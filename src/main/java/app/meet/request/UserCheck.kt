/*
 * Front meet step: check that the user the meet is for is not blocked.
 */
package app.meet.request

data class UserCheck(override val requestEntry: MeetRequest2.MeetEntry) : MeetRequest2
