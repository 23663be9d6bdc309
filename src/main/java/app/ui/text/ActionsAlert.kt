/*
 * Groups a copy-email actions option, an exclusion-settings alert and a navigation title text, all
 * defaulted.
 */
package app.ui.text

import app.res.ResourceIds

class ActionsAlert(
    val actions: CopyEmailOption = CopyEmailOption(),
    val alert: ExclusionSettings = ExclusionSettings(),
    val navigationTitle: TextRes = TextRes(ResourceIds.actionsNavigationTitle)
)
