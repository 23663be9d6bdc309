/*
 * Keeps one private title text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel7(private val title: TextRes = TextRes(ResourceIds.titleLabel7Title))
