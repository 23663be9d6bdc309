/*
 * Keeps private desc and title texts, each defaulting to its own resource.
 */
package app.ui.text

import app.res.ResourceIds

class DescTitleText(private val desc: TextRes = TextRes(ResourceIds.descTitleDesc), private val title: TextRes = TextRes(ResourceIds.descTitleTitle))
