/*
 * Team meet step: check whether the manager should first be asked to update an active operator status.
 */
package app.meet.request

data class ManagerCheck(override val requestEntry: MeetRequest.RequestEntry) : MeetRequest
