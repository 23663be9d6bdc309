/*
 * Keeps a private title TextRes, defaulting to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder18(private val title: TextRes = TextRes(ResourceIds.title_holder18_title))
