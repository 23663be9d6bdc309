/*
 * Keeps a single private title TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText26(private val title: TextRes = TextRes(ResourceIds.title_text26_title))
