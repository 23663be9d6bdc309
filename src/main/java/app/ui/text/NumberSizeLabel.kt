/*
 * Holds the numberSize text, taken from ResourceIds unless one is passed.
 */
package app.ui.text

import app.res.ResourceIds

class NumberSizeLabel(val numberSize: TextRes = TextRes(ResourceIds.numberSizeLabelNumberSize))
