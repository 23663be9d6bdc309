/*
 * Text resource whose own label id is fixed by the supertype call, carrying a replaceable
 * description resource.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionText22(
    val description: TextRes = TextRes(ResourceIds.descriptionText22Description),
) : TextRes(ResourceIds.descriptionText22Label)
