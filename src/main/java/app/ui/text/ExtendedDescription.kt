/*
 * Acts as a TextRes for the label id while also carrying a description TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class ExtendedDescription(
    val description: TextRes = TextRes(ResourceIds.extendedDescription),
) : TextRes(ResourceIds.extendedDescriptionLabel)
