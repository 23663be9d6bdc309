/*
 * Pairs a private label TextRes and a private title TextRes, each over a fixed id.
 */
package app.ui.text

import app.res.ResourceIds

class LabelTitleText(
    private val label: TextRes = TextRes(ResourceIds.labelTitleLabel),
    private val title: TextRes = TextRes(ResourceIds.labelTitleTitle)
)
