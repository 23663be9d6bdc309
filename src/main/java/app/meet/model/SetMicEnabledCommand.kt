/*
 * Command holding the wanted microphone on/off state, typed as a MeetEventListener.
 */
package app.meet.model

data class SetMicEnabledCommand(
    val enabled: Boolean,
) : MeetEventListener
