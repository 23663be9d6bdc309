/*
 * Holds one public title text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleState4(
    val title: TextRes = TextRes(ResourceIds.titleState4Title)
)
