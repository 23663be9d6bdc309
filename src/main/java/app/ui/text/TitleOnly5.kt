/*
 * Holds a single private title text resource, defaulting to ResourceIds.AB.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly5(
    private val title: TextRes =
        TextRes(
            id = ResourceIds.AB,
        ),
)
