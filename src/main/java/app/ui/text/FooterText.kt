package app.ui.text

import app.res.ResourceIds

/**
 * Data class containing text resources for Footer.
 */
data class FooterText(
    val footer: TextRes = TextRes(ResourceIds.footerTextFooter),
) : TextRes(ResourceIds.footerTextTitle)
