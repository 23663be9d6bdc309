/*
 * Pairs public header and footer labels with a private capacity PlaceholderText8 group that is set
 * only at construction.
 */
package app.ui.text

import app.res.ResourceIds

class CapacityHeaderFooter(
    private val capacity: app.ui.text.PlaceholderText8 = app.ui.text.PlaceholderText8(),
    val footer: TextRes = TextRes(ResourceIds.capacityFooter),
    val header: TextRes = TextRes(ResourceIds.capacityHeader)
)
