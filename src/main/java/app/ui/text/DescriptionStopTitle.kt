/*
 * Groups title, description and stop texts as three public resources, each defaulting to its own
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionStopTitle(
    val description: TextRes =
        TextRes(
            id = ResourceIds.fC,
        ),
    val stop: TextRes =
        TextRes(
            id = ResourceIds.gC,
        ),
    val title: TextRes =
        TextRes(
            id = ResourceIds.hC,
        ),
)
