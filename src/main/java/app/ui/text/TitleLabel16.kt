/*
 * Holds one public title TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleLabel16(
    val title: TextRes = TextRes(Ids.titleLabel16Title),
)
