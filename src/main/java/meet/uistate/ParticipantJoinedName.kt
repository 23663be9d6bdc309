/*
 * The name of a manager who joined the meet, for the screen's join notice.
 */
package meet.uistate

data class ParticipantJoinedName(val name: String)
