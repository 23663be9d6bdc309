/*
 * Exposes one description label, which defaults to the ResourceIds.descriptionHolderDescription
 * text resource.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder9(
    val description: TextRes = TextRes(ResourceIds.descriptionHolderDescription)
)
