/*
 * Team meet request resumed at the manager check, skipping the paid and permission checks.
 */
package app.meet.request

data class ManagerEntry(override val requestEntry: MeetRequest.RequestEntry) : MeetRequest
