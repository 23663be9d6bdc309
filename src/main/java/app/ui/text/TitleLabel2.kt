/*
 * Holds one private title text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel2(
    private val title: TextRes = TextRes(ResourceIds.titleLabel2Title)
)
