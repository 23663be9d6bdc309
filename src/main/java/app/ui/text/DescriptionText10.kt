/*
 * Wraps a single description label as a TextRes with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText10(
    val description: TextRes = TextRes(id = ResourceIds.description_text),
)
