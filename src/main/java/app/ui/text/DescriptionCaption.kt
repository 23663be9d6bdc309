/*
 * Exposes the description caption text, which defaults to descriptionCaptionDescription.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionCaption(val description: TextRes = TextRes(ResourceIds.descriptionCaptionDescription))
