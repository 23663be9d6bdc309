/*
 * Pairs a title and a description text resource, each public and replaceable through the
 * constructor.
 */
package app.ui.text

import app.res.ResourceIds

class TitleDescription(
    val description: TextRes =
        TextRes(
            id = ResourceIds.WA,
        ),
    val title: TextRes =
        TextRes(
            id = ResourceIds.XA,
        ),
)
