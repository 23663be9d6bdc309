/*
 * Holds one private title text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly6(
    private val title: TextRes = TextRes(ResourceIds.titleOnly6Title)
)
