/*
 * Combines nested description and input models with two text resources. Only title is public, and
 * each default is built freshly per instance.
 */
package app.ui.text

import app.res.ResourceIds

class InputFormText(
    private val description: TeamMemberText6 = TeamMemberText6(),
    private val input: PlaceholderState2 = PlaceholderState2(),
    private val nonAssignee: TextRes = TextRes(ResourceIds.inputFormTextNonAssignee),
    val title: TextRes = TextRes(ResourceIds.inputFormTextTitle)
)
