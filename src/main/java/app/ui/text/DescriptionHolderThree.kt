/*
 * DescriptionHolderThree keeps one private description TextRes, which defaults to its own id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolderThree(private val description: TextRes = TextRes(ResourceIds.descriptionHolderThreeDescription))
