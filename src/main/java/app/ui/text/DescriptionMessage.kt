/*
 * Text resource with its own id that also exposes a nested description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionMessage(
    val description: TextRes = TextRes(ResourceIds.descriptionMessageDescription),
) : TextRes(ResourceIds.descriptionMessage)
