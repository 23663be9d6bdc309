/*
 * Holds a private description and title pair, both defaulting to ResourceIds entries.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleBlock2(private val description: TextRes = TextRes(ResourceIds.Zv),
    private val title: TextRes = TextRes(ResourceIds.aw))
