/*
 * Holds default description and title texts, each a TextRes keyed by ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitlePair(
    val description : TextRes = TextRes(ResourceIds.descriptionTitlePairDescription),
    val title : TextRes = TextRes(ResourceIds.descriptionTitlePairTitle)
)
