/*
 * A TextRes for the label that also carries a separate description resource.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Because the class extends TextRes, an instance can be used wherever a TextRes is expected.
 */
class DescriptionText3(
    val description: TextRes = TextRes(ResourceIds.descriptionText3Description),
) : TextRes(ResourceIds.descriptionText3Label)
