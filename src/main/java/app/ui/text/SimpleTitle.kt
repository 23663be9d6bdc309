/*
 * Holds a single title text resource that has a default id.
 */
package app.ui.text

import app.res.ResourceIds

class SimpleTitle(
    val title: TextRes = TextRes(ResourceIds.simpleTitleTitle)
)
