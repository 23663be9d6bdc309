/*
 * Exposes one label text resource, which defaults to ResourceIds.aI.
 */
package app.ui.text

import app.res.ResourceIds

class LabelHolder(
    val label: TextRes =
        TextRes(
            id = ResourceIds.aI,
        ),
)
