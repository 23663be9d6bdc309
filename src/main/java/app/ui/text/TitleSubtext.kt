/*
 * Keeps a private title subtext resource, which defaults to titleSubtextTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleSubtext(private val title: TextRes = TextRes(ResourceIds.titleSubtextTitle))
