/*
 * Lists the checked, checking and setting texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class CheckState(
    val checked: TextRes = TextRes(ResourceIds.check_checked),
    val checking: TextRes = TextRes(ResourceIds.check_checking),
    val setting: TextRes = TextRes(ResourceIds.check_setting),
)
