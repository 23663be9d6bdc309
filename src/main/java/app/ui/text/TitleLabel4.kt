/*
 * Exposes a single title that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel4(
    public val title: TextRes = TextRes(ResourceIds.titleLabelTitle),
)
