/*
 * Holds a private section-label text resource, defaulting to ResourceIds.BH.
 */
package app.ui.text

import app.res.ResourceIds

class SectionLabelHolder(
    private val sectionLabel: TextRes =
        TextRes(
            id = ResourceIds.BH,
        ),
)
