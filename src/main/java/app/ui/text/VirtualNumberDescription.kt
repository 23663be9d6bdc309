/*
 * Wraps a single description text, defaulting to the ResourceIds.y3 resource.
 */
package app.ui.text

import app.res.ResourceIds

class VirtualNumberDescription(private val description: TextRes = TextRes(ResourceIds.y3))
