/*
 * Pairs empty and sectionLabel texts, which default to ResourceIds.zH and AH.
 */
package app.ui.text

import app.res.ResourceIds

class EmptySectionConfig(
    val empty: TextRes = TextRes(ResourceIds.zH),
    val sectionLabel: TextRes = TextRes(ResourceIds.AH),
)
