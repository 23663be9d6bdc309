/*
 * Pairs a private PlanLabels description with a title text that defaults to its id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionWithTitle(
    private val description : PlanLabels = PlanLabels(),
    private val title : TextRes = TextRes(ResourceIds.descriptionWithTitleTitle)
)
