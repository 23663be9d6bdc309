/*
 * Holds one header text resource, defaulting to ResourceIds.Ix when not overridden.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderHolder6(
    val header: TextRes =
        TextRes(
            id = ResourceIds.Ix,
        ),
)
