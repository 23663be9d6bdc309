/*
 * Exposes a placeholder TeamMemberLabelStrings, built with its own defaults when omitted.
 */
package app.ui.text

class PlaceholderHolder4(val placeholder: TeamMemberLabelStrings = TeamMemberLabelStrings())
