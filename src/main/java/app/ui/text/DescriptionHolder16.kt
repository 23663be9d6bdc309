/*
 * Is a TextRes with its own id, nesting a TeamMemberLabel16 as description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder16(val description: TeamMemberLabel16 = TeamMemberLabel16()) :
    TextRes(ResourceIds.descriptionHolder16)
