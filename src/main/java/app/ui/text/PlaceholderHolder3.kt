/*
 * Exposes one placeholder text resource, which defaults to ResourceIds.qc.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderHolder3(
    val placeholder: TextRes =
        TextRes(
            id = ResourceIds.qc,
        ),
)
