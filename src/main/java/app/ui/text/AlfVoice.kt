/*
 * Holds a private drawer block and welcome message, named alf and voiceAlf.
 */
package app.ui.text

class AlfVoice(
    private val alf: DrawerBlock = DrawerBlock(),
    private val voiceAlf: WelcomeMessage = WelcomeMessage()
)
