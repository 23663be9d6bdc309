/*
 * Holds a private title block text built from its default resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleBlockState(
    private val title: TextRes = TextRes(ResourceIds.titleBlockTitle)
)
