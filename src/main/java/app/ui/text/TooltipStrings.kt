/*
 * Exposes a tooltip TextRes, built from the tooltip resource entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class TooltipStrings(val tooltip: TextRes = TextRes(ResourceIds.tooltip))
