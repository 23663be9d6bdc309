/*
 * Holds one public title TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleLabel16(
    val title: TextRef = TextRef(Ids.titleLabel16Title),
)
