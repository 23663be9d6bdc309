package app.ui.text

import app.res.ResourceIds

/**
 * Is itself a TextRes for ResourceIds.duplicatedEmailText and also carries a nested
 * TeamMemberState2, freshly built by default.
 */
class DuplicatedEmailText(
    val duplicatedEmail: TeamMemberState2 = TeamMemberState2(),
) : TextRes(ResourceIds.duplicatedEmailText)
