/*
 * Text resource with its own id that privately holds a nested description.
 */
package app.ui.text

import app.res.ResourceIds

class ItemDescriptionText(
    private val description: TextRes = TextRes(ResourceIds.itemDescriptionTextDescription),
) : TextRes(ResourceIds.itemDescriptionText)
