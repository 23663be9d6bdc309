/*
 * Holds the intro title text, defaulting to ResourceIds.introTitleStateTitle when none is passed.
 */
package app.ui.text

import app.res.ResourceIds

class IntroTitleState(
    val title: TextRes = TextRes(ResourceIds.introTitleStateTitle)
)
