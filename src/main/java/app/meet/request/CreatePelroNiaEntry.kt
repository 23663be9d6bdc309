/*
 * Team meet request that creates the meet with no further checks.
 */
package app.meet.request

data class CreatePelroNiaEntry(override val requestEntry: MeetRequest.RequestEntry) : MeetRequest
