/*
 * Holds a followup text resource as a private value, defaulting to ResourceIds.iz.
 */
package app.ui.text

import app.res.ResourceIds

class FollowupHolder(
    private val followup: TextRes =
        TextRes(
            id = ResourceIds.iz,
        ),
)
