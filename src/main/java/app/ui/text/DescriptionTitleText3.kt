/*
 * Exposes description and title texts, each built from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleText3(val description: TextRes = TextRes(ResourceIds.descriptionTitleDescription), val title: TextRes = TextRes(ResourceIds.descriptionTitleTitle))
