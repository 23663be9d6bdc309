/*
 * Gathers the assignment settings text: nested holders for the banner, capacity, disabled state,
 * former-assignee-first option and last-assigned-at detail, plus plain item and title strings.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so a caller overrides only the pieces it passes by name.
 */
class AssignmentSettings(
    @Suppress("PropertyName","PrivatePropertyName")
    private val banner: TitledDescription4 = TitledDescription4(),
    val capacity: DescriptionHolder16 = DescriptionHolder16(),
    val disabled: DescriptionText = DescriptionText(),
    @Suppress("PropertyName","PrivatePropertyName")
    val former_assignee_first: DescribedText2 = DescribedText2(),
    @Suppress("PropertyName","PrivatePropertyName")
    val item: TextRes = TextRes(ResourceIds.assignmentItem),
    val last_assigned_at: DescriptionSupplement = DescriptionSupplement(),
    @Suppress("PropertyName","PrivatePropertyName")
    val title: TextRes = TextRes(ResourceIds.assignmentTitle),
)
