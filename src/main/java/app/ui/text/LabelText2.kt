/*
 * Exposes one read-only label text, which defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class LabelText2(
    val label: TextRes = TextRes(ResourceIds.label)
)
