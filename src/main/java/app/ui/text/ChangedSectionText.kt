/*
 * Holds one private changed-section-list text that defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ChangedSectionText(
    private val changedSectionList: TextRes = TextRes(ResourceIds.changedSectionTextChangedSectionList)
)
