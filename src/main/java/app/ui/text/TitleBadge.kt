/*
 * Exposes a title TextRes defaulting to ResourceIds.titleBadgeTitle when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TitleBadge(val title: TextRes = TextRes(ResourceIds.titleBadgeTitle))
