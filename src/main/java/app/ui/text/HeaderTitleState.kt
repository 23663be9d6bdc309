/*
 * Holds one header title text, defaulting to ResourceIds.headerTitleStateTitle.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderTitleState(
    val title: TextRes = TextRes(ResourceIds.headerTitleStateTitle)
)
