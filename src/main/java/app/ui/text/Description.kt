/*
 * Holds one description text that defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class Description(
    val description : TextRes = TextRes(ResourceIds.descriptionDescription)
)
