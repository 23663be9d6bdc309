/*
 * Exposes one description text resource, which defaults to ResourceIds.zl.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionLabel3(
    val description: TextRes =
        TextRes(
            id = ResourceIds.zl,
        ),
)
