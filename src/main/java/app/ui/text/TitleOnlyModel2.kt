/*
 * Keeps one private title TextRes, built from titleOnly2Title by default.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnlyModel2(private val title: TextRes = TextRes(ResourceIds.titleOnly2Title))
