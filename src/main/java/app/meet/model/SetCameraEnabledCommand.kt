/*
 * Command holding the wanted camera on/off state, typed as a MeetEventListener.
 */
package app.meet.model

data class SetCameraEnabledCommand(
    val enabled: Boolean,
) : MeetEventListener
