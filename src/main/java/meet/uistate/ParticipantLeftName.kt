/*
 * The name of a manager who left the meet, for the screen's leave notice.
 */
package meet.uistate

data class ParticipantLeftName(val name: String)
