/*
 * DescriptionHolderFour exposes one description TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolderFour(
        val description: TextRes = TextRes(ResourceIds.descriptionHolderFourDescription)
)
