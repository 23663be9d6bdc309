/*
 * Keeps a single private title TextRes, which defaults to titleLabelTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel(
    private val title : TextRes = TextRes(ResourceIds.titleLabelTitle)
)
