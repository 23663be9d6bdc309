/*
 * Is a text resource itself and also exposes a separate description text.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText4(
    val description: TextRes = TextRes(ResourceIds.descriptionText4Description)
) : TextRes(
    ResourceIds.descriptionText4
)
