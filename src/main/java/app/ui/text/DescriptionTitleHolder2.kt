/*
 * Pairs a nested PaidTrialText description with a private title TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleHolder2(
    val description: PaidTrialText = PaidTrialText(),
    private val title: TextRes = TextRes(ResourceIds.descriptionTitleHolder2Title),
)
