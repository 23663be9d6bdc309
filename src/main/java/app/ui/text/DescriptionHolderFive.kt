/*
 * DescriptionHolderFive keeps one private description TextRes, which defaults to its own id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolderFive(private val description: TextRes = TextRes(ResourceIds.descriptionHolderFiveDescription))
