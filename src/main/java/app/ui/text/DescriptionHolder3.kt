/*
 * DescriptionHolder3 exposes one description TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder3(
        val description: TextRes = TextRes(ResourceIds.descriptionHolder3Description)
)
