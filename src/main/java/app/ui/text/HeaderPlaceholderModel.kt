/*
 * Holds the public header and placeholder texts, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderPlaceholderModel(val header: TextRes = TextRes(ResourceIds.headerPlaceholderHeader), val placeholder: TextRes = TextRes(ResourceIds.headerPlaceholderPlaceholder))
