/*
 * DescriptionHolderTwo exposes one description TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolderTwo(val description: TextRes = TextRes(ResourceIds.descriptionHolderTwoDescription))
