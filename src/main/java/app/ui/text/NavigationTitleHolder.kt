/*
 * Exposes one navigation title text, defaulting to ResourceIds.navigationTitle when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class NavigationTitleHolder(
    val navigationTitle: TextRes = TextRes(ResourceIds.navigationTitle)
)
