/*
 * Exposes description and title TextRes values, each defaulting to a descriptionTitleBundle
 * resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleBundle(
  val description: TextRes = TextRes(ResourceIds.descriptionTitleBundleDescription),
  val title: TextRes = TextRes(ResourceIds.descriptionTitleBundleTitle)
)
