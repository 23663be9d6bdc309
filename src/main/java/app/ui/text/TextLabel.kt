/*
 * Holds one private text value, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TextLabel(private val text: TextRes = TextRes(ResourceIds.T))
