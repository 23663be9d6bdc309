/*
 * Wraps a single private title text resource that defaults to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText4(
    private val title: TextRes = TextRes(
        ResourceIds.titleText4Title
    )
)
