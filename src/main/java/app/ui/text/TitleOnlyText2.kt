/*
 * Keeps one private title TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnlyText2(private val title: TextRes = TextRes(ResourceIds.title_only_text2_title))
