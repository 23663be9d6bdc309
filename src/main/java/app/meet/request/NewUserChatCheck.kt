/*
 * Front meet request resumed at the already-on-meeting check.
 */
package app.meet.request

data class NewUserChatCheck(override val requestEntry: MeetRequest2.MeetEntry) : MeetRequest2
