/*
 * Holds one description TextRes, which defaults to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder5(
    val description: TextRes = TextRes(ResourceIds.descriptionHolderDescription)
)
