/*
 * Is a UiText for ResourceIds.assignToMeLabel and also exposes a separate assign_to_me text.
 */
package app.ui.text

import app.res.ResourceIds

class AssignToMeLabel(
    val assign_to_me: UiText = UiText(ResourceIds.assignToMeLabelAssignToMe)
) : UiText(ResourceIds.assignToMeLabel)
