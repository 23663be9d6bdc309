/*
 * Keeps a private description TextRes and a private title TextRes, each built from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleStrings(
	private val desc: TextRes = TextRes(ResourceIds.description),
	private val title: TextRes = TextRes(ResourceIds.descriptionTitle)
)
