/*
 * Holds one description2 text, defaulting to the ResourceIds.yw resource.
 */
package app.ui.text

import app.res.ResourceIds

class Description2Holder(private val description2: TextRes = TextRes(ResourceIds.yw))
