/*
 * Pairs the edit and remove label texts, each from its ResourceIds default.
 */
package app.ui.text

import app.res.ResourceIds

class EditRemoveLabels(
    val edit: TextRes = TextRes(ResourceIds.editRemoveLabelsEdit),
    val remove: TextRes = TextRes(ResourceIds.editRemoveLabelsRemove),
)
