/*
 * Holds the empty, see-all and title texts of one section, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class EmptySeeAllTitle(
    val empty: TextResource = TextResource(ResourceIds.emptySeeAllTitleEmpty),
    val seeAll: TextResource = TextResource(ResourceIds.emptySeeAllTitleSeeAll),
    val title: TextResource = TextResource(ResourceIds.emptySeeAllTitleTitle),
)
