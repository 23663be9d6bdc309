/*
 * Holds one header text, defaulting to the ResourceIds.Yw resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderHolder3(val header: TextRes = TextRes(ResourceIds.Yw))
