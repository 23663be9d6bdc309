/*
 * Holds a single title text, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleState3(
    val title: TextRes = TextRes(ResourceIds.titleState3Title),
)
