/*
 * Holds one header text, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderLabel4(val header: TextRes = TextRes(ResourceIds.headerLabel4Header))
