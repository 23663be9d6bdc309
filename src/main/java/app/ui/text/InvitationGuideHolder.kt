/*
 * Wraps the invitation guide button and description texts in one property.
 */
package app.ui.text

class InvitationGuideHolder(
    val invitationGuide: ButtonDescriptionState = ButtonDescriptionState()
)
