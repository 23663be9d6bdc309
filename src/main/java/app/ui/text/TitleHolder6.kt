/*
 * Holds one title text, defaulting to ResourceIds.titleHolder6Title; callers may pass another.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder6(
    val title: TextRes = TextRes(ResourceIds.titleHolder6Title)
)
