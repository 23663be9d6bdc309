package app.ir.render2

import app.richtext3.AssigneeType

/** Display range, type and id of a mention. */
data class MentionDisplayInfo(
    val range: IntRange,
    val type: AssigneeType,
    val id: String?,
)
