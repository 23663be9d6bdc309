/*
 * Front meet request that creates the meet with no further checks.
 */
package app.meet.request

data class CreateFrontMeetEntry(override val requestEntry: MeetRequest2.MeetEntry) : MeetRequest2
