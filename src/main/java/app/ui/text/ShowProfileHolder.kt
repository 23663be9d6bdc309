/*
 * Holds the show-profile text reference, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ShowProfileHolder(
    private val showProfile: TextRes = TextRes(ResourceIds.show_profile)
)
