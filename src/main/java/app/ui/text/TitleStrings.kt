/*
 * Keeps the title TextRes private, built from ResourceIds.title when no value is passed.
 */
package app.ui.text

import app.res.ResourceIds

class TitleStrings(private val title: TextRes = TextRes(ResourceIds.title))
