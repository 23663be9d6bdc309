/*
 * Pairs the create-group and manage-section texts, each with a default key.
 */
package app.ui.text

import app.res.ResourceIds

data class CreateManageTexts(
    val createGroup: TextRes = TextRes(ResourceIds.createGroup),
    val manageSection: TextRes = TextRes(ResourceIds.manageSection),
)
