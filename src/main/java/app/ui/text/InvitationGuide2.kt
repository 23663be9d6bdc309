/*
 * Wraps a MessageDescriptionText as invitationGuide and supplies a default instance.
 */
package app.ui.text

class InvitationGuide2(val invitationGuide: MessageDescriptionText = MessageDescriptionText())
