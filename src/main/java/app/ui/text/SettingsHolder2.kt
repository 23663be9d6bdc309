/*
 * Wraps a private nested settings config created from its defaults.
 */
package app.ui.text

data class SettingsHolder2(
    private val settings: AudioVideoMeetConfig = AudioVideoMeetConfig()
)
