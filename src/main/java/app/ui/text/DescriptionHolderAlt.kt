/*
 * DescriptionHolderAlt keeps one private description TextRes with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolderAlt(private val description: TextRes = TextRes(ResourceIds.descriptionHolderAltDescription))
