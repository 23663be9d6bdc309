/*
 * Exposes one description text resource, which defaults to ResourceIds.Ph.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText9(
    val description: TextRes =
        TextRes(
            id = ResourceIds.Ph,
        ),
)
