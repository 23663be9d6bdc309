/*
 * Keeps a private title caption text resource with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleCaption(private val title: TextRes = TextRes(ResourceIds.titleCaptionTitle))
