/*
 * Exposes one public title text resource, which defaults to ResourceIds.xb.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel8(
    val title: TextRes =
        TextRes(
            id = ResourceIds.xb,
        ),
)
