/*
 * Keeps one private TextRes for text, built from ResourceIds.text by default.
 */
package app.ui.text

import app.res.ResourceIds

class TextStrings(private val text: TextRes = TextRes(ResourceIds.text))
