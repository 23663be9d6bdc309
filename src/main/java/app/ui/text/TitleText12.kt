/*
 * Holds one screen title text, defaulting to ResourceIds.screenTitle when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText12(
    private val title: TextRes = TextRes(ResourceIds.screenTitle)
)
