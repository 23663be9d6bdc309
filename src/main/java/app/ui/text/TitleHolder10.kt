/*
 * Holds one private title resource with its own default entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleHolder10(
    private val title: TextRes = TextRes(ResourceIds.titleHolder10Title)
)
