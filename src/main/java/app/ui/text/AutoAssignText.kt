/*
 * Keeps a single private auto-assign text built from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class AutoAssignText(
    private val autoAssign: TextRes = TextRes(ResourceIds.autoAssign)
)
