/*
 * Pairs footer and header TextRes values, each taken from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class FooterHeader(
    val footer: TextRes = TextRes(ResourceIds.footerHeaderFooter),
    val header: TextRes = TextRes(ResourceIds.footerHeaderHeader),
)
