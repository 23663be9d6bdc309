/*
 * Pairs a footer and a header text, each with its own default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class FooterHeaderState(
    val footer: TextRes = TextRes(ResourceIds.footerHeaderFooter),
    val header: TextRes = TextRes(ResourceIds.footerHeaderHeader)
)
