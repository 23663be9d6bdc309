/*
 * Exposes one public title text resource, which defaults to ResourceIds.ab.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder11(
    val title: TextRes =
        TextRes(
            id = ResourceIds.ab,
        ),
)
