/*
 * Holds one page title text, defaulting to ResourceIds.pageTitle when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly4(
    private val title: TextRes = TextRes(ResourceIds.pageTitle)
)
