/*
 * Holds description and title texts, both private, so only this class reads them.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleText(
    private val description: TextRes = TextRes(ResourceIds.hK),
    private val title: TextRes = TextRes(ResourceIds.iK),
)
