/*
 * Holds a description and a title string resource, both private.
 */
package app.ui.text

import app.res.ResourceIds

class DescTitleHolder(
    private val desc: TextRes = TextRes(ResourceIds.descTitleHolderDesc),
    private val title: TextRes = TextRes(ResourceIds.descTitleHolderTitle),
)
