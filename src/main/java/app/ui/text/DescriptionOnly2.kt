/*
 * Holds one short description text, defaulting to ResourceIds.shortDescription when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionOnly2(
    private val description: TextRes = TextRes(ResourceIds.shortDescription)
)
