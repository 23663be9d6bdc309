/*
 * Holds one private text resource named removeFromSection, which has a default id.
 */
package app.ui.text

import app.res.ResourceIds

class RemoveSectionText(
    private val removeFromSection: TextRes = TextRes(ResourceIds.removeSectionTextRemoveFromSection)
)
