/*
 * Holds one coming-soon text resource, defaulting to ResourceIds.l7 unless a caller passes
 * another.
 */
package app.ui.text

import app.res.ResourceIds

class ComingSoonHolder2(
    val comingSoon: TextRes =
        TextRes(
            id = ResourceIds.l7,
        ),
)
