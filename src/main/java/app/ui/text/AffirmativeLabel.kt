/*
 * Holds one UiText named with backticks, since true is a Kotlin keyword.
 */
package app.ui.text

import app.res.ResourceIds

class AffirmativeLabel(
    val `true`: UiText = UiText(ResourceIds.affirmativeTrue)
)
